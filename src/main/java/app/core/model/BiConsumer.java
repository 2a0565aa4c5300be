/*
 * Two-argument callback that takes a T and an O and returns nothing.
 */
package app.core.model;

@FunctionalInterface
public interface BiConsumer<T, O> {

    void accept(T t, O o);

}
