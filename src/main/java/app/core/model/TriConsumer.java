/*
 * Three-argument callback that takes a T, an O and a P and returns nothing.
 */
package app.core.model;

@FunctionalInterface
public interface TriConsumer<T, O, P> {

    void accept(T t, O o, P p);

}
