package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Allows applications to apply additional configuration options to the {@link
 * com.bumptech.glide.GlideBuilder}.
 */
@Deprecated
public interface GlideOptionsModule {
  /**
   * Allows applications to apply additional configuration options to the {@link
   * com.bumptech.glide.GlideBuilder}.
   *
   * @param context Application context
   * @param builder Used to make any optional changes to the {@link
   *                com.bumptech.glide.GlideBuilder}
   */
  void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder);
}
