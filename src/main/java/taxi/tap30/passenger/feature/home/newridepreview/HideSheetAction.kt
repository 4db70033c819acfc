package taxi.tap30.passenger.feature.home.newridepreview

private class HideSheetAction(
    private val screen: RidePreviewScreen
) : Function0<Unit> {
        override fun invoke() {
            // Marks the sheet hidden and passes no sheet state, unlike SheetStateHandler.
            screen.updateSheetState(false, null)
        }
    }
