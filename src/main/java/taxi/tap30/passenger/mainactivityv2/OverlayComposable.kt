package taxi.tap30.passenger.mainactivityv2

import androidx.compose.runtime.Composable

/**
 * In-app alert overlay content.
 *
 * Renders the in-app alerts via [MainActivityV2.showInAppAlerts].
 */
internal class OverlayComposable(
    private val activity: MainActivityV2,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Delegates entirely to the activity. This class keeps no state of its own.
        activity.showInAppAlerts()
    }
}
