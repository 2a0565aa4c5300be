package app.ads.legacy;

/**
 * A single component that combines {@link LegacyGlideComponent} and
 * {@link LegacyComponentListener}.
 */
@Deprecated
public interface CombinedLegacyComponent extends LegacyGlideComponent, LegacyComponentListener { }
