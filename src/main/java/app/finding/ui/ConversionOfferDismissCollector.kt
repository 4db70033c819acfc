package app.finding.ui

import app.conversionoffer.ui.ContentState
import kotlinx.coroutines.flow.FlowCollector

class ConversionOfferDismissCollector(
  private val vm: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<Pair<String, String>?> {

  override suspend fun emit(value: Pair<String, String>?) {
    val pair = value ?: return
    val mid = pair.first

    // Expiries for other proposals are ignored, including when state holds no proposal data.
    if (mid != vm.currentState.garmeLia.data?.id) {
      return
    }

    // The error is shown only while the sheet is open; dismissal happens either way.
    if (vm.currentState.conversionOfferBottomSheetState == ContentState.Active) {
      vm.applyState(SetConversionOfferErrorStateUpdate(pair))
    }

    vm.dismissProposal()
  }
}
