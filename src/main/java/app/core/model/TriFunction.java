/*
 * Three-argument function that maps a T, an O and a P to an R.
 */
package app.core.model;

@FunctionalInterface
public interface TriFunction<T, O, P, R> {

    R apply(T t, O o, P p);

}
