package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Base module that registers no custom components by default.
 */
public abstract class LibraryGlideModule implements ComponentRegistrar {
  /**
   * Allows libraries to register their own custom components into the {@link
   * com.bumptech.glide.Glide} registry.
   *
   * @param context Application context
   * @param glide The {@link com.bumptech.glide.Glide} instance
   * @param registry Used to register custom components
   */
  @Override
  public void registerComponents(
          @NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
    // Default empty impl.
  }
}
