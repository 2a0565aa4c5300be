// Stands in for the vimedia SDK's native library name lookup (not served; the code names it under
// sdk.framework.runtime): answers the name it is given. Only the members the code calls.
package sdk.framework.runtime.core.loader;

public class LibraryNameResolver {
    private static final LibraryNameResolver INSTANCE = new LibraryNameResolver();

    public static LibraryNameResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String name) {
        return name;
    }
}
