package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ridepreview.compose.BNPLBlocker

import taxi.tap30.passenger.feature.home.HomeViewModel

/**
 * Overlay content for the BNPL (Buy Now Pay Later) blocker, fed with the home state's BNPL reminder.
 */
@Composable
internal fun BnplBlockerContent(
    state: State<HomeViewModel.ViewState>,
    graph: DestinationFirstNavGraph,
) {
    // state.value is read during composition, so the blocker recomposes whenever the BNPL reminder
    // changes.
    BNPLBlocker(
        show = state
            .value
            .bnplReminder,
        onRemindme = RemindBnplSeenAction(graph),
        onSeeDetails = NavigateToSollafenAction(graph),
    )
}
