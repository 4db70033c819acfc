/*
 * Draws SuperAppSearchScreen with fixed sample inputs and callbacks that do nothing, so the screen
 * can render without live data. invoke builds two tag labels, an EmptyState made from 0 and 20,
 * and an empty module list with nothing selected. Every handler is a reference to a private
 * function of this object, and none of them touch state, so taps and typing leave the preview
 * unchanged.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.places.model.Category
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import state.EmptyState

/**
 * Being private at top level, this object is visible only inside this file.
 */
private object SuperAppSearchPreviewDefault {
    @Composable
    fun invoke() {
        val state = listOf("تاکسی", "غذا").toImmutableList()
        val data = EmptyState(0, 20)
        val listItems = persistentListOf<Category>()
        // Here the back button is shown and place icons stay visible;
        // SuperAppSearchPreviewSelected passes the opposite value for both flags.
        SuperAppSearchScreen(
            query = "",
            tagState = state,
            moduleState = data,
            selectedModule = null,
            modules = listItems,
            filterActionPlace = "جستجوی غذا، کالا و ...",
            shouldHidePlaceIcons = false,
            shouldShowBackButton = true,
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
     * Its nine parameters are there only to match the screen's request callback type; returning
     * Unit means no search is ever sent.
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
     * Bound to onQuerySubmit, so a submit hands over a Category, not the query text.
     */
    private fun onItemClick(category: Category) {}

}
