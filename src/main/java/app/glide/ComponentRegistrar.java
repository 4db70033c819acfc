package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Allows applications to register their own custom components into the {@link
 * com.bumptech.glide.Glide} registry.
 */
@Deprecated
public interface ComponentRegistrar {
  /**
   * Allows applications to register their own custom components into the {@link
   * com.bumptech.glide.Glide} registry.
   *
   * @param context Application context
   * @param glide The {@link com.bumptech.glide.Glide} instance
   * @param registry Used to register custom components
   */
  void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry);
}
