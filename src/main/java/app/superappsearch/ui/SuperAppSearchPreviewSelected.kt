/*
 * Draws SuperAppSearchScreen with the same sample tags, EmptyState and empty module list as the
 * default preview. The difference is in the two flags: place icons are hidden and the back button
 * is left out. Every callback points to a private function of this object that does nothing, so
 * the preview stays as it is on any input.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.places.model.Category
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import state.EmptyState

/**
 * This object is private at top level, so only this file can reach invoke.
 */
private object SuperAppSearchPreviewSelected {
    @Composable
    fun invoke() {
        val state = listOf("تاکسی", "غذا").toImmutableList()
        val data = EmptyState(0, 20)
        val listItems = persistentListOf<Category>()
        // The inputs match SuperAppSearchPreviewDefault, so any visual difference between the two
        // comes only from the two boolean flags.
        SuperAppSearchScreen(
            query = "",
            tagState = state,
            moduleState = data,
            selectedModule = null,
            modules = listItems,
            filterActionPlace = "جستجوی غذا، کالا و ...",
            shouldHidePlaceIcons = true,
            shouldShowBackButton = false,
            onQueryChange = ::onQueryChange,
            onSearch = ::onSearchSubmit,
            onQuerySubmit = ::onItemClick,
            onSearchRequest = ::onSearchRequest,
            onTagChange = ::onTagSelected,
            onClearQuery = ::onClearQuery,
            onBack = ::onNavigateBack,
            onFilterClick = ::onFilterClick
        )
    }

    private fun onQueryChange(text: String) {}
    private fun onSearchSubmit(text: String) {}
    private fun onClearQuery() {}
    private fun onFilterClick() {}
    private fun onNavigateBack() {}
    private fun onTagSelected(tag: String) {}
    /**
     * Takes the full request signature and returns Unit, so pagination and sorting values are
     * accepted and then dropped.
     */
    private fun onSearchRequest(
        query: String,
        latitude: String,
        longitude: String,
        categoryId: String,
        page: Int,
        pageSize: Int,
        changeAt: Int?,
        sortBy: String?,
        layout: String?
    ): Unit = Unit
    /**
     * Passed as onQuerySubmit, so a submitted item arrives here as a Category and is ignored.
     */
    private fun onItemClick(category: Category) {}
}
