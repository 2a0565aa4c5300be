package app.ads.legacy;

import android.content.Context;

import app.image.loader.ImageLoaderBuilder;

/**
 * A component that receives the {@link ImageLoaderBuilder} during setup.
 */
@Deprecated
public interface LegacyComponentListener {
  /**
   * Called during setup with the builder, so loaders can be added before the image loader is
   * built.
   */
  void registerModelLoaders(Context context, ImageLoaderBuilder builder);
}
