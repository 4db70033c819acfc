/*
 * Shows the category strip for a loading resource. A Success shows the selectable category list,
 * and every other state shows the loading placeholder. Moving between states cross-fades.
 */
package app.orderhistory.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import app.orderhistory.category.CategoryUiModel
import category.ui.CategoryList
import category.ui.CategoryListLoading
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success

@Composable
internal fun CategoryContent(
    allCategories: Resource<ImmutableList<CategoryUiModel>>,
    selectedCategory: CategoryUiModel,
    onCategorySelected: (CategoryUiModel) -> Unit,
) {
    val allCategories = remember(allCategories) { allCategories }
    // AnimatedContent compares target states by equality, so a Resource equal to the previous one
    // starts no fade. The lambda receives the state being drawn, which during a fade can be the
    // outgoing one.
    AnimatedContent(
        targetState = allCategories,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "categoryContent",
    ) {
        when (it) {
            is Success -> {
                CategoryList(
                    it.data,
                    selectedCategory = selectedCategory,
                    onCategorySelected = onCategorySelected,
                )
            }

            is Loading,
            is Idle,
            is Failure,
            -> CategoryListLoading()
        }
    }
}
