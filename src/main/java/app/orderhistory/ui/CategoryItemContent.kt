/*
 * Renders the category picker as a lazy list item and sends the user's choices back to the view
 * model as category selections.
 */
package app.orderhistory.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.orderhistory.category.CategoryUiModel

class CategoryItemContent(
    private val state: State<OrdersCenterViewModel.State>,
    private val selectedCategory: CategoryUiModel,
    private val viewModel: OrdersCenterViewModel,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        CategoryContent(
            allCategories = state.value.categories,
            selectedCategory = selectedCategory,
            onCategorySelected = { viewModel.categorySelected(it) }
        )
    }
}
