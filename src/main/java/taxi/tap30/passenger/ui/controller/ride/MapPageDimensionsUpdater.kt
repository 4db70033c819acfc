/*
 * Runnable that hands the status message container's current height and a fixed dimension to the
 * map presenter.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View

internal class MapPageDimensionsUpdater(
    private val view: View,
    private val screen: LegacyInRideScreen,
    private val dimension: Int
) : Runnable {
    /**
     * The height is read when this runs, not when it is built, so it is zero if run before layout.
     */
    override fun run() {
        screen.mapPresenter.setPageDimensions(
            screen.gallaRoStatusMessageContainer.height, dimension
        )
    }
}
