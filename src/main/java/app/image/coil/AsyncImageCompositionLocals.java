/*
 * Holds a static composition local for the image model equality delegate; its default factory
 * supplies AsyncImageModelEqualityDelegate.Default, so a read with no provider above it gets
 * Default.
 */
package app.image.coil;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AsyncImageCompositionLocals {
  public static final ProvidableCompositionLocal<AsyncImageModelEqualityDelegate> localAsyncImageModelEqualityDelegate;

  public static final ProvidableCompositionLocal<AsyncImageModelEqualityDelegate> getLocalAsyncImageModelEqualityDelegate() {
    return localAsyncImageModelEqualityDelegate;
  }

  // Holder for the annotations of the composition local property.
  public static void getLocalAsyncImageModelEqualityDelegate$annotations() {}

  static {
    // Because the local is static, providing a new value recomposes everything under the provider
    // rather than only the places that read it.
    localAsyncImageModelEqualityDelegate = CompositionLocalKt.staticCompositionLocalOf(AsyncImageCompositionLocals::localAsyncImageModelEqualityDelegate$lambda$0);
  }

  public static final AsyncImageModelEqualityDelegate localAsyncImageModelEqualityDelegate$lambda$0() {
    return AsyncImageModelEqualityDelegate.Default;
  }
}
