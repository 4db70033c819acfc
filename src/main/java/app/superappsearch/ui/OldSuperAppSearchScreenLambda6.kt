/*
 * Renders OldSuperAppSearchScreen with fixed values: an empty suggestion list, a PageWindow at
 * page 0 of 20, the all-modules category and the shared categories list. Both loading flags are
 * set, and every callback is a no-op lambda, so the rendered state never changes.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.model.OldCategory
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import paging.PageWindow

/**
 * Sample content for OldSuperAppSearchScreen without suggestions.
 */
internal object OldSuperAppSearchScreenLambda6 {
    @Composable
    operator fun invoke() {
        // persistentListOf with no elements already gives an immutable empty list, so unlike the
        // categories list it needs no toImmutableList call.
        val emptySuggestions = persistentListOf<String>()
        val noPagination = PageWindow(page = 0, totalPages = 20)
        val selectedCategory = OldCategory(text = "همه", dataKey = "MODULE_ALL", "")
        val categoriesList = categories.toImmutableList()

        OldSuperAppSearchScreen(
            searchQuery = "غذا",
            suggestions = emptySuggestions,
            pagination = noPagination,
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
