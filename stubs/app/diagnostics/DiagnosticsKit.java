// Stands in for app.diagnostics.DiagnosticsKit, an outside diagnostics kit that BaseApplication
// installs at start-up (verbose and tracing in debug); it is not in the tree nor served. Does
// nothing. Only the members the code calls.
package app.diagnostics;

import android.app.Application;

public final class DiagnosticsKit {
    private DiagnosticsKit() {}

    public static void enableVerbose() {
    }

    public static void enableTracing() {
    }

    public static void install(Application application) {
    }
}
