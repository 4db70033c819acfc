package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base for application modules. It registers no components, applies no options and keeps manifest
 * parsing on, so subclasses override only what they need.
 */
public abstract class AppGlideModule extends LibraryGlideModule implements GlideOptionsModule {
  /**
   * Allows applications to apply additional configuration options to the {@link
   * com.bumptech.glide.GlideBuilder}.
   *
   * @param context Application context
   * @param builder Used to make any optional changes to the {@link
   *                com.bumptech.glide.GlideBuilder}
   */
  @Override
  public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
    // Default empty impl.
  }

  /**
   * Whether modules declared in the manifest should be parsed; {@code true} by default.
   */
  public boolean isManifestParsingEnabled() {
    return true;
  }
}
