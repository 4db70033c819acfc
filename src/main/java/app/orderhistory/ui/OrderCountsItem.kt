/*
 * Lazy list item that reads the live view model state and passes the sizes of the category's
 * history and active order lists to FreeSpaceIfNeeded.
 */
package app.orderhistory.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class OrderCountsItem(
    private val state: State<OrdersCenterViewModel.State>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        FreeSpaceIfNeeded(
            historyOrdersCount = state.value.historyBasedOnCategory.data?.size,
            activeOrdersCount = state.value.activeOrdersBasedOnCategory.data?.size,
        )
    }
}
