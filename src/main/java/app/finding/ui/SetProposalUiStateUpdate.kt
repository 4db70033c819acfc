/*
 * Puts the offer, mapped by toUiModel, into state as a Success value of garmeLia.
 */
package app.finding.ui

import app.finding.ui.FindingDriverRedesignBottomSheetViewModel.State as State2
import app.autoopen.ConversionOffer
import app.resource.Success

class SetProposalUiStateUpdate(private val maker: ConversionOffer) : (State2) -> State2 {
  override fun invoke(state: State2): State2 {
    return state.copy(garmeLia = Success(maker.toUiModel()))
  }
}
