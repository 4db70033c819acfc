/*
 * Renders OldSuperAppSearchScreen once with fixed sample values: three suggestion strings, page 0
 * of 20, an all-modules category and the shared categories list. Every callback is an empty
 * lambda, so typing or tapping changes nothing and the sample holds no state.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.model.OldCategory
import kotlinx.collections.immutable.toImmutableList
import paging.PageRange

/**
 * Sample content for OldSuperAppSearchScreen with suggestions and the full module list.
 */
internal object OldSuperAppSearchScreenLambda5 {
    @Composable
    operator fun invoke() {
        // toImmutableList turns the plain list into the immutable list the screen parameter takes;
        // the categories list gets the same conversion below.
        val suggestions = listOf("تاکسی", "غذا", "سوپرمارکت").toImmutableList()
        val pagination = PageRange(page = 0, totalPages = 20)
        val selectedCategory = OldCategory(text = "همه", dataKey = "MODULE_ALL", "")
        val categoriesList = categories.toImmutableList()

        OldSuperAppSearchScreen(
            searchQuery = "تاکسی",
            suggestions = suggestions,
            pagination = pagination,
            selectedCategory = selectedCategory,
            availableModules = categoriesList,
            searchPlaceholder = "جستجوی غذا، کالا و ...",
            isLoading = true,
            isLoadingMore = true,
            onCategoryClick = { },
            onSearchQueryChange = { },
            onModuleSelected = { },
            onFilterApply = { _, _, _, _, _, _, _, _, _ -> },
            onSuggestionClick = { },
            onBackClick = { },
            onRetryClick = { },
            onClearFilterClick = { }
        )
    }
}
