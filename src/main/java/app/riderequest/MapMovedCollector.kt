package app.riderequest

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import riderequest.viewmodel.SelectLocationViewModel

/**
 * [FlowCollector] that, on `true`, dispatches
 * `selectLocationViewModel.onMapMoved()` and sets `pinFlagState` to `true`.
 * `false` is ignored.
 */
internal class MapMovedCollector(
    private val selectLocationViewModel: SelectLocationViewModel,
    private val pinFlagState: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    /**
     * Only a `true` emission counts as a map move; the view model is told before the pin flag is
     * raised.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            selectLocationViewModel.onMapMoved()
            pinFlagState.value = true
        }
    }
}
