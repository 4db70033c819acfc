/*
 * Reapplies the map handler to the screen whenever its bottom-sheet state settles, handing each
 * settled value to a new StateCollector.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler

class DebouncedCollector(
    private val screen: RidePreviewScreen,
    private val handler: RidePreviewMapHandler
) {

    @FlowPreview
    @ExperimentalCoroutinesApi
    suspend operator fun invoke() {
        // Null states are dropped, and a value must stay unchanged for 200 ms before it passes.
        // collectLatest cancels a StateCollector that is still running when a newer value arrives.
        screen.bottomSheetStateFlow.filterNotNull().debounce(200L).collectLatest {
            StateCollector(screen, handler).invoke(it)
        }
    }
}
