// Stands in for the vimedia SDK's manager base class (not served; the code names it under
// sdk.framework.runtime): one instance per manager class. Only the members the code calls.
package sdk.framework.runtime.common.base;

import java.util.HashMap;
import java.util.Map;

public class BaseManager {
    private static final Map<Class<?>, BaseManager> INSTANCES = new HashMap<>();

    public static synchronized BaseManager getInstance(Class<? extends BaseManager> type) {
        BaseManager manager = INSTANCES.get(type);
        if (manager == null) {
            try {
                manager = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(type, manager);
        }
        return manager;
    }
}
