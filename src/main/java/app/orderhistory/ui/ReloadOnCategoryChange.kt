/*
 * Reloads order data when a category is picked.
 */
package app.orderhistory.ui

import app.orderhistory.category.CategoryUiModel
import ridehistory.PrebookRideViewModel

class ReloadOnCategoryChange(
    private val viewModel: OrdersCenterViewModel,
    private val prebookRideViewModel: PrebookRideViewModel,
) {

    suspend operator fun invoke(category: CategoryUiModel) {
        // When cab is enabled, ride state is cleared before the first page for the new category's
        // service type is requested, and order history loads in either case.
        if (viewModel.isCabEnabled()) {
            prebookRideViewModel.reset()
            viewModel.resetRideHistories()
            prebookRideViewModel.loadMore(getAppServiceType(category))
        }
        viewModel.loadMoreOrderHistory()
    }
}
