/*
 * Supplies an always-empty, immutable list of classes through one static accessor.
 */
package app.api;

import java.util.Collections;
import java.util.List;

public final class EmptyClassProvider implements Marker {

    public static List<Class<?>> getEmptyClasses() {
        return Collections.emptyList();
    }

}
