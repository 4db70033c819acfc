package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

/**
 * Marks the BNPL reminder as seen.
 */
internal class RemindBnplSeenAction(
    private val graph: DestinationFirstNavGraph,
) : () -> Unit {
    override fun invoke() {
        // This is wired to the blocker's onRemindme callback in BnplBlockerContent.
        graph.homeViewModel.remindBNPLSeen()
    }
}
