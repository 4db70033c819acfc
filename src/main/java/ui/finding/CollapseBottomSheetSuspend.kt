package ui.finding

import app.ui.scaffold.ScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function that collapses the bottom sheet.
 */
private class CollapseBottomSheetSuspend(
    private val scaffoldState: ScaffoldState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Acts on the sheet held by the scaffold state captured at construction.
        scaffoldState.touchableBottomSheetState.collapse()
    }
}
