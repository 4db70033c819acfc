package app.finding.ui

internal suspend fun FindingDriverRedesignBottomSheetViewModel.loadConversionOfferExpiry() {
  runCatching {
    val conversionOfferId = conversionOfferExpiryUseCase.execute()
    // Each emitted pair may dismiss the proposal currently shown.
    conversionOfferId.collect(ConversionOfferDismissCollector(this))
  }.onFailure {
    it.printStackTrace()
  }
}
