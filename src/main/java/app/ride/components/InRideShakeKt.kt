package app.ride.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.android.ext.vibrateByPattern
import app.sollania.ui.ShakeDetector
import app.ride.ui3.InRideDestination
import app.theme2.LocalNavigation

/**
 * Shake detection runs only between resume and pause, so a shake while the screen is paused
 * never opens the safety dialog.
 */
@Composable
internal fun HandleInRideShake(
    inRideShakeDetection: ShakeDetector,
    context: Context,
    controller: NavController = LocalNavigation.current,
) =
    LifecycleEffect(
        onPauseEffect = { stopDetection(inRideShakeDetection, context) },
        onResumeEffect = {
            startDetection(inRideShakeDetection, context) {
                controller.navigate(InRideDestination.SafetyShakeDialogDestination.navigationName())
            }
        }
    )

private fun startDetection(
    shakeDetection: ShakeDetector,
    context: Context,
    function: () -> Unit
) {
    // Any exception from starting or stopping detection is swallowed, so a detector failure never
    // reaches the lifecycle callback.
    runCatching {
        shakeDetection.start(context) {
            function()
            // The vibration runs after navigation is requested. The pattern begins with a zero
            // delay.
            context.vibrateByPattern(longArrayOf(0L, 50L, 50L, 40L))
        }
    }
}

private fun stopDetection(
    shakeDetection: ShakeDetector,
    context: Context
) {
    runCatching {
        shakeDetection.stop(context = context)
    }
}
