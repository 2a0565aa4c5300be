/*
 * One-argument function that maps a T to a result of type R.
 */
package app.core.model;

@FunctionalInterface
public interface Function<T, R> {

    R apply(T t);

}
