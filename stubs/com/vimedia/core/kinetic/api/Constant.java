// Stands in for com.vimedia.core.kinetic.api.Constant of the vimedia SDK (not served): the config
// types and result codes. Only the values the code names.
package com.vimedia.core.kinetic.api;

public class Constant {
    public enum CFGTYPE {
        CTYPE_AD,
        CTYPE_XYX,
        CTYPE_MM,
        CTYPE_GAME
    }

    public enum CFGCODE {
        SUCCESS,
        FAIL_EXPIRES,
        FAIL_NET,
        FAIL_CONNECT_ERROR
    }
}
