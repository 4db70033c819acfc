/*
 * Collects sheet-state commands inside LaunchOnce and collapses or expands the bottom sheet to
 * match; collectLatest cancels a running animation when a newer command arrives.
 */
package searchbar

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import app.search3.SheetState2
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import compose.extension.LaunchOnce

@Composable
fun HandleSearchBottomSheetStateChange(
    shouldChangeBottomSheetState: () -> SharedFlow<SheetState2>,
    bottomSheetState: BottomSheetState
) = LaunchOnce {
    shouldChangeBottomSheetState().collectLatest {
        when (it) {
            SheetState2.Collapsed -> {
                // Failures from the suspending animation are caught, so one failed move does not
                // end collection.
                runCatching { bottomSheetState.collapse() }
            }
            SheetState2.Expanded -> {
                runCatching { bottomSheetState.expand() }
            }
        }
    }
}
