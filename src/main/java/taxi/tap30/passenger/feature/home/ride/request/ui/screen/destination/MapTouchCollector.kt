package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

class MapTouchCollector(
    private val screen: SelectNewDestinationScreen,
    private val state: MutableState<Boolean>
) {
    // Suspends until the map is touched for the first time, then sets the state
    suspend fun collect() {
        // False emissions are skipped and collection stops at the first true, so the state is set
        // once.
        screen.mapStateManager.mapTouchEvents.asFlow().first { it }
        StateSetter.set(state, true)
    }
}
