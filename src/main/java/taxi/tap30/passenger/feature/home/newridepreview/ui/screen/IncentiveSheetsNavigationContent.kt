package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.compose.runtime.Composable
import findingdriver.ui.model.IncentiveState
import g80.IncentiveComponent
import navigation.WithNavigation

/**
 * Content of the incentive sheets wrapped in a navigation container.
 *
 * @param screen the screen where this content is used.
 * @param state the state of the incentive module.
 * @param component the incentive component.
 */
internal class IncentiveSheetsNavigationContent(
    private val screen: RidePreviewScreen,
    private val state: IncentiveState,
    private val component: Lazy<IncentiveComponent>,
) {

    @Composable
    operator fun invoke() {
        // The graph is placed inside WithNavigation, which provides the navigation container
        // around it.
        WithNavigation {
            // component stays a Lazy, so handing it over here does not resolve the incentive
            // component.
            IncentiveSheetsNavigationGraph(
                fragmentRestartEffectKey = null,
                screen = screen,
                state = state,
                component = component
            )
        }
    }

}
