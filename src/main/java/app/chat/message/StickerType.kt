/*
 * Chooses how a chat sticker is drawn from its URL, with each enum constant supplying its own
 * composable Content. Lottie overrides Content to load an animation composition from the URL and
 * loop it forever. Image keeps the default body, which loads the URL with Coil as a possibly
 * animated image. Both show LoadingSticker while loading, and add a ripple-free click handler only
 * when onClick is non-null.
 */
package app.chat.message

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.clickableWithNoRipple
import coil3.compose.SubcomposeAsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

enum class StickerType {
    Lottie {
        @Composable
        override fun Content(modifier: Modifier, url: String, onClick: (() -> Unit)?) {
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.Url(url))
            val progress by animateLottieCompositionAsState(
                compositionResult.value,
                iterations = LottieConstants.IterateForever
            )

            // A failed load shows the loading placeholder instead of an error view, and that
            // placeholder gets no click handler.
            if (compositionResult.isLoading || compositionResult.isFailure) {
                LoadingSticker(modifier = modifier)
            } else {
                LottieAnimation(
                    composition = compositionResult.value,
                    progress = progress,
                    modifier = if (onClick != null) {
                        modifier.then(Modifier.clickableWithNoRipple(onClick = onClick))
                    } else {
                        modifier
                    }
                )
            }
        }
    },
    Image;

    @Composable
    open fun Content(modifier: Modifier, url: String, onClick: (() -> Unit)?) {
        val context = LocalContext.current

        // Keyed on url, so the request and its decoder choice are rebuilt only when the sticker
        // URL changes, not on every recomposition.
        val request = remember(url) {
            ImageRequest.Builder(context)
                .data(url)
                .decoderFactory(
                    // AnimatedImageDecoder needs API 28; older devices fall back to GifDecoder
                    if (Build.VERSION.SDK_INT >= 28) {
                        AnimatedImageDecoder.Factory()
                    } else {
                        GifDecoder.Factory()
                    }
                )
                .crossfade(true)
                .build()
        }
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = if (onClick != null) {
                modifier.then(Modifier.clickableWithNoRipple(onClick = onClick))
            } else {
                modifier
            },
            loading = { LoadingSticker(modifier = modifier) },
            error = { LoadingSticker(modifier = modifier) }
        )
    }
}
