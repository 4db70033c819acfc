/*
 * Builds a sample of the search screen in its empty-result state, with a typed query, three tags,
 * the MODULE_ALL category selected, modules taken from searchCategories, and callbacks that do
 * nothing.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import app.places.model.Category
import app.superappsearch.state.EmptyState

internal object SuperAppSearchPreviewLambda5 {
    private val lambda: @Composable () -> Unit = @Composable {
        // toImmutableList turns the plain list into the immutable list that searchTags takes; the
        // first tag equals the query text.
        val previewTags = listOf("تاکسی", "غذا", "سوپرمارکت").toImmutableList()
        // onFilterApply ignores all nine of its arguments, so the sample needs no filter data.
        SuperAppSearchScreen(
            searchQuery = "تاکسی",
            searchTags = previewTags,
            searchState = EmptyState(0, 20),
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
