/*
 * Renders an incentive card and, once the item is claimed, plays a celebration animation over it,
 * then reports the celebration as finished after a fixed wait. IncentiveItem keeps a celebrated
 * flag and a nullable scale in remembered state. AnimatedPreloader sets the flag when its
 * animation ends, which removes the animation, sets the scale to zero and starts one delayed
 * callback.
 */
package app.incentive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.architecture.StringResource
import app.incentive.ui.IncentiveItemUIModel
import app.theme2.PassengerPreviewTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import compose.extension.LaunchOnce
import taxi.tap30.passenger.feature.superapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Added to ANIMATION_EXTRA_DELAY, this gives the 3,000 ms wait before onPrizeCelebrated.
 */
internal const val ANIMATION_DELAY = 2_000L
internal const val ANIMATION_EXTRA_DELAY = 1_000L
internal const val TITLE_BAR_HEIGHT = 135f
internal const val TITLE_BAR_ANIMATION_VELOCITY = 200f

@Composable
internal fun AnimatedPreloader(
    modifier: Modifier = Modifier,
    iterations: Int,
    speed: Float,
    onAnimationComplete: () -> Unit,
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_celebration)
    )

    // Progress runs from 0 to 1 across all iterations, so with two iterations it reaches 1 only
    // after the second play ends.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        speed = speed,
        iterations = iterations,
    )

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )

    // This check is repeated on each recomposition while progress is 1. Once the caller's flag is
    // set, IncentiveItem stops composing this animation.
    if (progress == 1f) {
        onAnimationComplete()
    }
}

@Composable
internal fun IncentiveItem(
    data: IncentiveItemUIModel,
    onClick: () -> Unit,
    onPrizeCelebrated: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    var isPrizeCelebrated by remember { mutableStateOf(false) }
    // Stays null until the celebration ends and is then set to 0f. It is shared with
    // IncentiveItemContent as a state object.
    val scale = remember { mutableStateOf<Float?>(null) }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        IncentiveItemContent(
            data,
            isPrizeCelebrated,
            scale,
            onClick
        )
    }

    // The animation shows only for claimed items that have not yet been celebrated.
    if (data.isClaimed) {
        if (!isPrizeCelebrated) {
            AnimatedPreloader(
                modifier = Modifier.size(158.dp),
                iterations = 2,
                speed = 1.5f,
                onAnimationComplete = { isPrizeCelebrated = true }
            )
        } else {
            // close it after the animation and give some time it to be visible well
            scale.value = 0f
            LaunchOnce {
                // The remembered scope cancels this pending delay if IncentiveItem leaves
                // composition first.
                scope.launch {
                    // The wait is 1,000 + 2,000 = 3,000 ms.
                    delay(
                        ANIMATION_EXTRA_DELAY + ANIMATION_DELAY
                    )
                    onPrizeCelebrated()
                }
            }
        }
    }
}

@Composable
@Preview
internal fun IncentiveItemPreview() {
    PassengerPreviewTheme {
        IncentiveItem(IncentiveItemUIModel(StringResource.Text("جایزه"), StringResource.Text("جایزه"), StringResource.Text("سفر برو جایزه بگیر"), false, false, true), {}, {})
    }
}
