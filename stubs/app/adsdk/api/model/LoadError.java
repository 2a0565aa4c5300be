// Stands in for the load error of the vimedia ad SDK (not served), which the code imports as
// app.adsdk.api.model.LoadError and reads from ADParam.getLoadError(). Only the members the code
// calls.
package app.adsdk.api.model;

public class LoadError {
    private final String msg;
    private final String detail;
    private final String source;
    private final String extra;

    public LoadError(String msg, String detail, String source, String extra) {
        this.msg = msg;
        this.detail = detail;
        this.source = source;
        this.extra = extra;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetail() {
        return detail;
    }

    public String getSource() {
        return source;
    }

    public String getExtra() {
        return extra;
    }

    public String describe() {
        return "msg=" + msg + ", detail=" + detail + ", source=" + source + ", extra=" + extra;
    }
}
