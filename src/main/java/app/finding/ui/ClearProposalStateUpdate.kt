package app.finding.ui

import app.finding.ui.FindingDriverRedesignBottomSheetViewModel.State as State2
import app.resource.Idle

/**
 * State transformation that clears the proposal/maker-taker data from state.
 */
object ClearProposalStateUpdate : (State2) -> State2 {

    override fun invoke(state: State2): State2 {
        // Setting Idle drops the proposal; all other fields stay unchanged.
        return state.copy(garmeLia = Idle)
    }
}
