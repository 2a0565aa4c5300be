package app.ads.legacy;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * A base {@link LegacyGlideComponent} implementation that also implements {@link LegacyComponentListener}
 * with a no-op.
 */
public abstract class DefaultLegacyComponent extends BaseGlideComponent
    implements LegacyComponentListener {
  /**
   * Always true here; subclasses may override this to report that the component cannot be used.
   */
  public boolean isAvailable() {
    return true;
  }

  /**
   * Empty by default, so subclasses that only register components need not implement this.
   */
  @Override
  public void registerModelLoaders(Context context, GlideBuilder builder) { }
}
