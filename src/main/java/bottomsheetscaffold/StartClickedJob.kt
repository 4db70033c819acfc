package bottomsheetscaffold

class StartClickedJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        // An unknown origin counts as not the user's location.
        val isUserLocation = vm.getRoutingOriginFlow().value?.isMyLocation ?: false
        // The GPS state is read once at click time, not observed.
        val isGpsEnabled = vm.gpsStatusUseCase.execute().value
        // Routing starts only from the user's own location with GPS on
        if (isUserLocation && isGpsEnabled) {
            vm.navigateToRoutingScreenFlow.emit(Unit)
        } else {
            vm.showRoutingErrorFlow.emit(Unit)
        }
    }
}
