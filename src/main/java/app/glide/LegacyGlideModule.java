package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Combines registering custom components with applying configuration options.
 */
@Deprecated
public interface LegacyGlideModule extends ComponentRegistrar, GlideOptionsModule {
  /**
   * Allows applications to register their own custom components into the {@link
   * com.bumptech.glide.Glide} registry.
   *
   * @param context Application context
   * @param glide The {@link com.bumptech.glide.Glide} instance
   * @param registry Used to register custom components
   */
  @Override
  void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);

  /**
   * Allows applications to apply additional configuration options to the {@link
   * com.bumptech.glide.GlideBuilder}.
   *
   * @param context Application context
   * @param builder Used to make any optional changes to the {@link com.bumptech.glide.GlideBuilder}
   */
  @Override
  void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);
}
