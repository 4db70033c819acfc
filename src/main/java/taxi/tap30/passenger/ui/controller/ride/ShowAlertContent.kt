/*
 * Compose content lambda that draws the tips alert from the screen's tipsState, wrapped in trace
 * start and end markers while tracing is active.
 */
package taxi.tap30.passenger.ui.controller.ride

import o0.isTraceInProgress
import o0.traceEventEnd
import o0.traceEventStart
import o0.n_2

/**
 * Composable content that shows the tips alert of [InRideRedesignScreen].
 */
internal class ShowAlertContent(
    private val screen: InRideRedesignScreen,
) : (n_2, Int) -> Unit {
    override fun invoke(
        composer: n_2,
        changed: Int,
    ) {
        // The body is skipped only when the masked changed bits equal 2 and the composer allows
        // skipping, and otherwise the alert is drawn again.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1794791481,
                    changed,
                    -1,
                    "taxi.tap30.passenger.ui.controller.ride.GallaRoRedesignScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous> (GallaRoRedesignScreen.kt:569)",
                )
            }
            screen.tipsState.showAlert(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skip the composer jumps over this group, so the alert keeps what it last drew.
            composer.skipToGroupEnd()
        }
    }
}
