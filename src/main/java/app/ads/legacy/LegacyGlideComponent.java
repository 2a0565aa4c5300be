package app.ads.legacy;

import android.content.Context;

import com.bumptech.glide.Registry;

import app.image.loader.ImageLoader;

/**
 * A component that registers its parts in a {@link Registry}.
 */
@Deprecated
public interface LegacyGlideComponent {
  /**
   * Register components in the given {@link Registry}.
   */
  void registerComponents(Context context, ImageLoader imageLoader, Registry registry);
}
