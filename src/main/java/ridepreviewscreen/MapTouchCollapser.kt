/*
 * Collapses the bottom sheet whenever a value arrives while the sheet is headed for Expanded; the
 * emitted Boolean itself is never read.
 */
package ridepreviewscreen

import androidx.compose.material.BottomSheetValue
import app.ui.scaffold.TouchableBottomSheetState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class MapTouchCollapser(private val bottomSheetState: TouchableBottomSheetState) : FlowCollector<Boolean> {

     override suspend fun emit(value: Boolean) {
        // A sheet that is already collapsing or collapsed is left alone, so a touch does not start
        // another collapse call.
        if (bottomSheetState.targetValue != BottomSheetValue.Expanded) return
        try {
            bottomSheetState.collapse()
        } catch (e: CancellationException) {
            // An interrupted collapse animation is ignored; only a cancelled coroutine rethrows here.
            coroutineContext.ensureActive()
        }
    }
}
