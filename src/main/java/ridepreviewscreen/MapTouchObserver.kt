/*
 * Turns map touches into sheet collapses: the touch LiveData becomes a flow, its first item is
 * dropped, and only true values reach MapTouchCollapser.
 */
package ridepreviewscreen

import androidx.lifecycle.asFlow
import app.ui.scaffold.TouchableBottomSheetState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import app.map5.MapStateManagerViewModel

class MapTouchObserver(private val isEnabled: Boolean, private val viewModel: MapStateManagerViewModel, private val bottomSheetState: TouchableBottomSheetState) : Any() {

    suspend fun invoke() {
        if (!isEnabled) return
        val asFlow = viewModel.mapTouchEvents.asFlow()
        // A LiveData flow first replays the value already stored, so skipping one item keeps a
        // stored value from acting as a new touch.
        val flow = asFlow.drop(1)
        val flow2 = flow.filter { it }
        val mapTouchCollapser = MapTouchCollapser(bottomSheetState)
        flow2.collect(mapTouchCollapser)
    }
}
