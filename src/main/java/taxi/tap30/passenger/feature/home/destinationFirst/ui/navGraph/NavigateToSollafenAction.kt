package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import sollafen.SollafenScreenParams

/**
 * Navigates to the Sollafen screen from the BNPL blocker.
 */
internal class NavigateToSollafenAction(
    private val graph: DestinationFirstNavGraph,
) : () -> Unit {
    override fun invoke() {
        // The activity is resolved at click time, not when this action is constructed.
        graph.sollafenNavigator.navigateToSollafenScreen(
            graph.requireActivity(),
            SollafenScreenParams(false),
        )
    }
}
