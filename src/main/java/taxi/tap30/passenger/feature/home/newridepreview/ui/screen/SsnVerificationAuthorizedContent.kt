/*
 * Draws the intercity verification navigation graph for an authorized user and supplies its close
 * and error callbacks, which act on the ride preview screen's binding and view model. The
 * companion functions take the screen as an argument, so the remembered lambdas capture only the
 * screen.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.android.ext.fadeOutAndGone
import intercity.verification.IntercityVerificationNavGraph
import w00.IntercityEvents
import w00.IntercityState

internal class SsnVerificationAuthorizedContent(
    private val screen: RidePreviewScreen,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(
        state: IntercityState,
        intercityEvents: IntercityEvents,
    ) {

        // This is read on every composition of this function, not remembered, so it reflects the
        // view model at drawing time.
        val isPreviewRedesignEnabled = screen.ridePreviewViewModel.isRidePreviewRedesignEnabled()
        // Both callbacks are remembered per screen, so the nav graph gets stable lambdas unless
        // the screen instance changes.
        val hideVerification = remember(screen) { { hideVerificationOverlay(screen) } }
        val logError = remember(screen) { { logShahkarError(screen) } }
        IntercityVerificationNavGraph(
            isPreviewRedesignEnabled = isPreviewRedesignEnabled,
            onCloseClick = hideVerification,
            state = state,
            intercityEvents = intercityEvents,
            onBack = onBack,
            onLogError = logError
        )
    }

    companion object {

        fun hideVerificationOverlay(
            screen: RidePreviewScreen
        ) {
            // Closing fades out the overlay and resets the status bar to transparent. Unlike
            // dismissVerification in SsnVerificationContent, it neither checks visibility nor
            // hides the keyboard.
            with(screen.binding) {
                intercityVerificationNavigationComposable.fadeOutAndGone()
                screen.setStatusBarColor(android.R.color.transparent)
            }
        }

        fun logShahkarError(screen: RidePreviewScreen) {
            screen.ridePreviewViewModel.logShahkarErrorDialogEvent()
        }
    }
}
