/*
 * Acts as a composable lambda that shows the screen's payment-flow alert, wraps that call in
 * optional trace events, and skips recomposition when allowed.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class AlertsContent(private val screen: LegacyInRideScreen)
  : (Composer, Int) -> Unit {
  operator override fun invoke(composer: Composer, changed: Int) {
    // Skip the group only when nothing changed and the composer allows skipping
    if ((changed and 0b1011 xor 0b0010 != 0 || !composer.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(
            -1397964617,
            changed,
            -1,
            "taxi.tap30.passenger.ui.controller.ride.LegacyGallaRoScreen.setupAlertsComposeView.<anonymous>.<anonymous>.<anonymous> (LegacyGallaRoScreen.kt:487)"
        )
      }
      screen.paymentFlowViewModel.showAlert(
          composer,
          0b1000
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // The skipping branch leaves the previously emitted alert in place.
      composer.skipToGroupEnd()
    }
  }
}
