/*
 * Sets the shared screen state holder's current screen to RideScreen.TorvaVex on each call.
 */
package ridepreviewscreen

import app.map5.RideScreen
import app.map5.ScreenStateHolder

class ScreenUpdater(
    private val screenStateHolder: ScreenStateHolder
) {
    suspend operator fun invoke() {
        screenStateHolder.updateScreen(RideScreen.TorvaVex)
    }
}
