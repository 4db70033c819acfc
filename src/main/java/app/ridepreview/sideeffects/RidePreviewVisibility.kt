package app.ridepreview.sideeffects

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleStartEffect
import compose.extension.LaunchOnResume
import ridepreview.viewmodel.RidePreviewViewModel

@Composable
fun ObserveRidePreviewScreenVisibility(
    ridePreviewViewModel: RidePreviewViewModel,
) {
    LaunchOnResume {
        ridePreviewViewModel.ridePreviewScreenPaused(paused = false)
    }
    // Paused is reported on stop and also when this leaves composition; it is cleared again on
    // resume.
    LifecycleStartEffect(Unit) {
        onStopOrDispose {
            ridePreviewViewModel.ridePreviewScreenPaused(paused = true)
        }
    }
}
