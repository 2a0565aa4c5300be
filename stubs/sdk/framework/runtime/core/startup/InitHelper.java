// Stands in for the vimedia SDK's native preparation step (not served; the code names it under
// sdk.framework.runtime): nothing to prepare without the native library. Only the members the code calls.
package sdk.framework.runtime.core.startup;

public class InitHelper {
    public static void prepare() {
    }
}
