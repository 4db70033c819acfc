/*
 * Shows an illustration for a failed web page load. In normal runs it loops a Lottie animation
 * from a raw resource, kept square and no wider than 184 dp. In Compose previews it shows the
 * static error spot from WebViewFailureErrorSpot instead.
 */
package webview

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import designsystem.spot.HaminErrorSpot as GalrotixErrorSpot
import designsystem.spot.SpotLevel
import sizing.SizeVariant
import app.theme2.GalrotixTheme as AppTheme
import taxi.tap30.passenger.core.compose.R

/**
 * This is only an upper bound, so a narrower parent shrinks the animation, and aspectRatio keeps
 * its height equal to its width.
 */
private val IllustrationMaxWidth = 184.dp

@Composable
fun WebViewFailureIllustration(modifier: Modifier = Modifier) {
    // Previews cannot play the animation, so a static error spot is shown instead.
    if (LocalInspectionMode.current) {
        WebViewFailureErrorSpot(modifier = modifier)
        return
    }

    val animatedModifier = modifier
        .widthIn(max = IllustrationMaxWidth)
        .aspectRatio(1F)
    when {
        else -> {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.webview_failure_animation),
                cacheKey = null,
            )
            // Nothing is drawn while the composition is still null during loading. Playback runs
            // only while the lifecycle is at least RESUMED, and because restartOnPlay is false it
            // resumes where it paused rather than starting over.
            composition?.let { currentComposition ->
                LottieAnimation(
                    composition = currentComposition,
                    modifier = animatedModifier,
                    isPlaying = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
                        .isAtLeast(Lifecycle.State.RESUMED),
                    restartOnPlay = false,
                    iterations = LottieConstants.IterateForever,
                )
            }
        }
    }
}

/**
 * The caller's modifier is passed on unchanged, so the 184 dp width cap does not apply here.
 */
@Composable
fun WebViewFailureErrorSpot(modifier: Modifier = Modifier) {
    GalrotixErrorSpot(
        icon = AppTheme.icons.filled.info,
        size = SizeVariant.Large,
        level = SpotLevel.Low,
        modifier = modifier,
    )
}
