/*
 * Runnable passing the related layout's height, read at the moment run executes, plus the fixed
 * dimension to the map controller as page dimensions.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View

/**
 * Updates page dimensions.
 */
internal class PageDimensionsUpdater(
    private val view: View,
    private val screen: InRideLegacyScreen,
    private val dimension: Int
) : Runnable {

    override fun run() {
        screen.getMapController().setPageDimensions(
            screen.getRelatedLayout().height,
            dimension
        )
    }
}
