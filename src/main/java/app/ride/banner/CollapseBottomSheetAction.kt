/*
 * Suspending function object that, when invoked with a coroutine scope, collapses the scaffold's
 * touchable bottom sheet.
 */
package app.ride.banner

import app.ui.scaffold.ScaffoldState
import kotlinx.coroutines.CoroutineScope

private class CollapseBottomSheetAction(
    private val scaffoldState: ScaffoldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scaffoldState.touchableBottomSheetState.collapse()
}
