@file:JvmName("CoilInitializerKt")

package app.image.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.version.AppVersionProvider
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.GifDecoder
import coil3.request.crossfade
import coil3.util.DebugLogger

/**
 * Sets the global image loader once per call site: crossfade on, a GIF decoder registered, and a
 * logger attached only in debug builds.
 */
@Composable
fun CoilInitializer() {
    val context = LocalContext.current
    // The remembered flag makes the image loader setup run only on the first composition.
    remember {
        val builder = ImageLoader.Builder(context)
            .crossfade(true)
            .components { add(GifDecoder.Factory()) }
        if (AppVersionProvider.isDebug()) {
            builder.logger(DebugLogger())
        }
        // Sets the global image loader, so it affects image requests everywhere.
        SingletonImageLoader.setUnsafe(builder.build())
        true
    }
}
