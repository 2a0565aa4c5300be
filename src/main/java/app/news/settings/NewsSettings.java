/*
 * Declares only the three getters; the interface holds no values and says nothing of their units
 * or ranges.
 */
package app.news.settings;

/**
 * Read access to a gold rule's settings: its duration, times and limit. A Java interface, so that
 * callers read them as properties ({@code rule.getLimit()} as {@code rule.limit}) while the rule
 * classes implement the getters.
 */
public interface NewsSettings {

    long getDuration();

    int getTimes();

    int getLimit();

}
