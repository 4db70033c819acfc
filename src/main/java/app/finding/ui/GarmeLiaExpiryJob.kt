package app.finding.ui

internal suspend fun FindingDriverRedesignBottomSheetViewModel.loadGarmeLiaExpiry() {
  runCatching {
    val garmeLiaId = garmeLiaExpiryUseCase.execute()
    // Each emitted pair may dismiss the proposal currently shown.
    garmeLiaId.collect(GarmeLiaDismissCollector(this))
  }.onFailure {
    it.printStackTrace()
  }
}
