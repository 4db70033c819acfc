package app.orderhistory.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class OrderCountsItem(
    private val state: State<OrdersCenterViewModel.OrdersCenterState>,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A size is null while its list has no data, so FreeSpaceIfNeeded receives null rather
        // than zero.
        FreeSpaceIfNeeded(
            historyBasedOnCategory = state.value.historyBasedOnCategory.data?.size,
            activeOrdersBasedOnCategory = state.value.activeOrdersBasedOnCategory.data?.size,
        )
    }
}
