/*
 * Tells whether a lazy list's last visible item nears the given total.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.lazy.LazyListState

internal fun LazyListState.getToEndOffset(
    totalItemsCount: Int?
): Boolean {
    if (totalItemsCount == null) return false

    return (layoutInfo.visibleItemsInfo.lastOrNull()?.index?.let {
        // With a total of 20, this is true once index 17 is visible.
        it >= (totalItemsCount - 3)
    }) ?: false
}
