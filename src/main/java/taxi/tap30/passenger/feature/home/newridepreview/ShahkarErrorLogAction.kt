package taxi.tap30.passenger.feature.home.newridepreview

private class ShahkarErrorLogAction(
    private val screen: RidePreviewScreen
) : Function0<Unit> {
        override fun invoke() {
            // Passed as the error dialog callback; it only forwards to the view model's log call.
            screen.ridePreviewViewModel().logShahkarErrorDialogEvent()
        }
    }
