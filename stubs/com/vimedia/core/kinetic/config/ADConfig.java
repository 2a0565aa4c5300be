// Stands in for com.vimedia.core.kinetic.config.ADConfig of the vimedia SDK (not served): the parsed
// ad config. It reads nothing from the text. Only the members the code calls.
package com.vimedia.core.kinetic.config;

public class ADConfig {
    public static ADConfig parse(String value) {
        return new ADConfig();
    }
}
