package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composable
import findingdriver.ui.model.IncentiveState
import g80.IncentiveComponent
import app.theme2.PassengerTheme

/**
 * Content of the incentive sheets inside [PassengerTheme].
 * The navigation is handled in [IncentiveSheetsNavigationContent].
 *
 * @param screen the screen where this content is used.
 * @param state the state of the incentive module.
 * @param component the incentive component.
 */
internal class IncentiveSheetsThemeContent(
    private val screen: RidePreviewScreen,
    private val state: IncentiveState,
    private val component: Lazy<IncentiveComponent>,
) {

    @Composable
    operator fun invoke() {
        // Theme wraps navigation, so every sheet in the graph gets PassengerTheme values.
        PassengerTheme {
            // A new content object is built and invoked on each recomposition; it keeps no state
            // of its own.
            IncentiveSheetsNavigationContent(screen, state, component)()
        }
    }

}
