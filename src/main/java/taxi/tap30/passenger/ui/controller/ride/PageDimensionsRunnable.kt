/*
 * Runnable that reports the page dimensions to the map presenter, reading them when it runs rather
 * than when it is built.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import app.ui.view.getDp

class PageDimensionsRunnable(private val view: View, private val screen: LegacyInRideScreen) :
    Runnable {
    override fun run() {
        // The second value is the sheet's peek height plus getDp(8).
        screen.mapPresenter.setPageDimensions(
            screen.getInRideStatusMessageContainer().height,
            screen.getBottomSheetBehavior().peekHeight + getDp(8)
        )
    }
}
