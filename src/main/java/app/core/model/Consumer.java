/*
 * One-argument callback that takes a T and returns nothing.
 */
package app.core.model;

@FunctionalInterface
public interface Consumer<T> {

    void accept(T t);

}
