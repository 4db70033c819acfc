package app.finding.ui

import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun FindingDriverRedesignBottomSheetViewModel.loadConversionOffer() {
  runCatching {
    val proposalsFlow = conversionOfferUseCase.execute()

    // flatMapLatest cancels the previous ride subscription whenever a new proposal arrives.
    proposalsFlow
      .flatMapLatest { proposal ->
        rideSessionFlowOrEmpty(proposal)
      }
      .collect(ProposalCollector(this))
  }.onFailure {
    it.printStackTrace()
  }
}
