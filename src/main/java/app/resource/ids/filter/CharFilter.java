/*
 * Has a single abstract method, so a lambda or method reference can implement accept for a range
 * of the text.
 */
package app.resource.ids.filter;

public interface CharFilter{
    boolean accept(CharSequence text,int start,int end);
}
