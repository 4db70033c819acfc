/*
 * Reacts to each proposal and ride pair by clearing, ignoring or showing the proposal in
 * view-model state, and may auto-open the offer sheet.
 */
package app.finding.ui

import analytics.events.conversionProposalEvent
import analytics4.log
import app.autoopen.ConversionOffer
import app.conversionoffer.ui.ContentState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.Ride

class ProposalCollector(
  private val vm: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<Pair<ConversionOffer?, Ride?>> {

  override suspend fun emit(value: Pair<ConversionOffer?, Ride?>) {
    val prop = value.first
    val ride = value.second

    if (prop == null || ride == null) {
      // A missing ride with a present proposal leaves proposal state untouched.
      if (prop == null) {
        vm.applyState(ClearProposalStateUpdate)
      }
      return
    }

    // Only a proposal made for the current ride request is shown.
    if (ride.id.id != prop.requestId) {
      return
    }

    vm.applyState(SetProposalUiStateUpdate(prop))

    // Logs with the id read back from the state just set, then waits two seconds before activating
    // the sheet.
    if (prop.garmeLiaView.autoOpen) {
      val data = vm.currentState.garmeLia.data
      log(conversionProposalEvent(data?.id, "AUTO_OPEN"))
      delay(2000L)
      vm.setConversionOfferBottomSheetState(ContentState.Active)
    }
  }
}
