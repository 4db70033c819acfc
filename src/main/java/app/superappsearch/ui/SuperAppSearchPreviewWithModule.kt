/*
 * Draws SuperAppSearchScreen with a query already typed in, no tags, and a module list taken from
 * moshimoModules. A Category whose second argument is "MODULE_ALL" is passed as the selected
 * module. Place icons are hidden and the back button is shown. Every callback is a private
 * function of this object that does nothing, so the preview never updates or loads results.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.places.model.Category
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import state.EmptyState

private object SuperAppSearchPreviewWithModule {
    @Composable
    fun invoke() {
        // An empty tag list means this preview has no tags to show.
        val state = persistentListOf<String>()
        val data = EmptyState(0, 20)
        // moshimoModules is copied into an immutable list before it is passed in.
        SuperAppSearchScreen(
            query = "پیتزا",
            tagState = state,
            moduleState = data,
            selectedModule = Category("همه", "MODULE_ALL", ""),
            modules = moshimoModules.toImmutableList(),
            filterActionPlace = "جستجوی غذا، کالا و ...",
            shouldHidePlaceIcons = true,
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
     * Has no body beyond Unit, so the prefilled query never starts a search.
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
     * Receives the Category passed through onQuerySubmit and does nothing with it.
     */
    private fun onItemClick(category: Category) {}
}
