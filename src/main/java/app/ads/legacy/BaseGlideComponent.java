package app.ads.legacy;

import android.content.Context;

import com.bumptech.glide.Registry;

import app.image.loader.ImageLoader;

/**
 * A base class for {@link LegacyGlideComponent} implementations. Provides a no-op for
 * {@link LegacyGlideComponent#registerComponents(Context, ImageLoader, Registry)} so subclasses only need to override
 * the methods they need.
 */
public abstract class BaseGlideComponent implements LegacyGlideComponent {
  /**
   * Empty by default so subclasses override only the hooks they need; nothing is registered unless
   * they do.
   */
  @Override
  public void registerComponents(
      Context context, ImageLoader imageLoader, Registry registry) { }
}
