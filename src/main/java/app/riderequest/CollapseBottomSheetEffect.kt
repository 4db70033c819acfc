package app.riderequest

import androidx.compose.material3.SheetState

/**
 * Collapses [sheetState] to its partially expanded position.
 */
internal class CollapseBottomSheetEffect(
    private val sheetState: SheetState,
) {
    suspend operator fun invoke() {
        // Suspends while the sheet animates, so it must run inside a coroutine.
        sheetState.partialExpand()
    }
}
