package app.riderequest

import androidx.compose.runtime.MutableState
import app.ridepreview.map.RideRequestSearchItem
import kotlinx.coroutines.delay
import riderequest.viewmodel.SelectLocationViewModel

/**
 * Handles a search item click in this order:
 * 1. `sheetFlagState.writeSheetFlagState(false)`
 * 2. `selectLocationViewModel.onSearchItemClicked()`
 * 3. `onSearchItemSelected()`
 * 4. `delay(200)` then `onResult(item)`
 */
internal class SearchItemClickHandler(
    private val selectLocationViewModel: SelectLocationViewModel,
    private val onSearchItemSelected: () -> Unit,
    private val onResult: (RideRequestSearchItem) -> Unit,
    private val item: RideRequestSearchItem,
    private val sheetFlagState: MutableState<Boolean>,
) {
    /**
     * Delivers [item] to [onResult] 200 ms after the click has been handled.
     */
    suspend fun handleClick() {
        // The sheet flag is lowered first, before the view model and callback react to the click.
        sheetFlagState.value = false
        selectLocationViewModel.onSearchItemClicked()
        onSearchItemSelected()
        // If the coroutine is cancelled during this pause, [onResult] is never called.
        delay(200L)
        onResult(item)
    }
}
