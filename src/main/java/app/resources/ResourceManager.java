// Releases what start-up held: BaseApplication calls release() once start-up is done; nothing is
// held before it yet. Only the members the code calls.
package app.resources;

public final class ResourceManager {
    /**
     * Built when the class loads; with the constructor private, getInstance always returns this
     * one object.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

    private ResourceManager() {}

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
