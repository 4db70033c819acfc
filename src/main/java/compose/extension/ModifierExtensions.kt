package compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp

/**
 * Calculates the progress of the bottom sheet from its current offset.
 *
 * This modifier uses [graphicsLayer] to read the offset on every layer pass. The distance the
 * sheet can travel is the layer's height minus [maxDisplacement]; if that is not positive,
 * nothing is reported.
 *
 * @param maxDisplacement The height in [Dp] subtracted from the layer's height to get the
 *        distance the sheet can travel.
 * @param getOffset A lambda that returns the current offset (in pixels) of the bottom sheet.
 * @param onCalculate A lambda that is called with the calculated progress, `1 - offset / distance`.
 *        - `1.0` means the offset is 0.
 *        - `0.0` means the offset equals the whole travel distance.
 */
fun Modifier.calculateBottomSheetProgress(
    maxDisplacement: Dp,
    getOffset: () -> Float,
    onCalculate: (Float) -> Unit,
): Modifier = graphicsLayer {
    // Travel distance is layer height minus maxDisplacement, e.g. 800px - 200dp at density 1 =
    // 600px; offset 150px gives progress 1 - 150/600 = 0.75.
    val maxHeightPx = size.height - maxDisplacement.toPx()
    // Guards against dividing by zero or a negative distance; onCalculate is not called at all
    // then.
    if (maxHeightPx <= 0f) return@graphicsLayer

    // Not clamped: an offset beyond the distance gives a negative value, and a negative offset
    // gives more than 1.
    val progress = 1f - (getOffset() / maxHeightPx)
    onCalculate(progress)
}

/**
 * A [Modifier] that hides the software keyboard whenever a nested scroll event arrives.
 */
@Composable
fun Modifier.hideKeyboardOnScroll(): Modifier {
    // Null when no keyboard controller is available, in which case scrolling hides nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Called on every scroll event *before* the scrolling happens.
                keyboardController?.hide()

                // We don't consume the scroll, just observe it.
                return Offset.Zero
            }
        }
    }

    return this.then(Modifier.nestedScroll(nestedScrollConnection))
}

/**
 * Returns a [Modifier] that ignores all the modifiers applied subsequently.
 *
 * @return A [Modifier] that behaves like this chain and drops every modifier chained after it.
 */
fun Modifier.ignoreNextModifiers(): Modifier {
    // Traversal and folding are passed straight to this chain, so its own elements still apply.
    return object : Modifier {
        override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
            this@ignoreNextModifiers.all(predicate)

        override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
            this@ignoreNextModifiers.any(predicate)

        override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
            this@ignoreNextModifiers.foldIn(initial, operation)

        override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
            this@ignoreNextModifiers.foldOut(initial, operation)

        /**
         * Returning this drops other, and the result is still this wrapper, so every later then
         * call is dropped too.
         */
        override fun then(other: Modifier): Modifier = this
    }
}
