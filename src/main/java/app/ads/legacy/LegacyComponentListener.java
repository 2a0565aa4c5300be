package app.ads.legacy;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * A component that receives the {@link GlideBuilder} during setup.
 */
@Deprecated
public interface LegacyComponentListener {
  /**
   * Called during setup with the builder, so loaders can be added before the image loader is
   * built.
   */
  void registerModelLoaders(Context context, GlideBuilder builder);
}
