package taxi.tap30.passenger.feature.home.newridepreview

import t40.x1_2

private class SheetStateHandler(
    private val screen: RidePreviewScreen
) : Function1<x1_2, Unit> {
        override fun invoke(sheetState: x1_2) {
            // Any reported sheet state marks the sheet as shown with that state.
            screen.updateSheetState(true, sheetState)
        }
    }
