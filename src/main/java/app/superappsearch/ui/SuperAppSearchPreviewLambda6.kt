/*
 * Builds a sample of the search screen while a search is loading, with a query typed, an empty tag
 * list, the MODULE_ALL category selected and callbacks that do nothing.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.places.model.Category
import app.superappsearch.state.LoadingState

internal object SuperAppSearchPreviewLambda6 {
    private val lambda: @Composable () -> Unit = @Composable {
        // With no tags given, only the query and LoadingState(0, 20) set what this sample shows,
        // while modules still come from searchCategories, just as in the empty-state sample.
        SuperAppSearchScreen(
            searchQuery = "غذا",
            searchTags = persistentListOf(),
            searchState = LoadingState(0, 20),
            selectedModule = Category(name = "همه", type = "MODULE_ALL", ""),
            modules = searchCategories.toImmutableList(),
            searchBarHint = "جستجوی غذا، کالا و ...",
            showFilterChips = true,
            enableSearchHistory = true,
            onSearch = { },
            onQueryChange = { },
            onModuleSelect = { },
            onFilterApply = { _, _, _, _, _, _, _, _, _ -> },
            onTagClick = { },
            onBackClick = { },
            onRetry = { },
            onClearHistory = { },
        )
    }
}
