/*
 * Renders OldSuperAppSearchScreen through an invoke operator in a filled-in state: a typed query,
 * no recent searches, an active filter Category built from three strings, active categories taken
 * from items, and both isModuleSelected and isSearchInProgress set to true. Every callback
 * forwards its arguments to a private function of this object with an empty body, so nothing the
 * user does alters the query, filter or list shown.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.common.PageRange
import app.model.Category
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * صفحه‌ی جستجوی قدیمی سوپراپ با یک عبارت جستجو، فیلتر «همه» و callbackهای خالی.
 */
internal object SuperAppSearchScreenModulePreview {

    @Composable
    operator fun invoke() {
        // toImmutableList converts items to the immutable list type that activeCategories takes,
        // while the empty recent searches come straight from persistentListOf.
        OldSuperAppSearchScreen(
            query = "پیتزا",
            recentSearches = persistentListOf(),
            pageRange = PageRange(0, 20),
            activeFilter = Category("همه", "MODULE_ALL", ""),
            activeCategories = items.toImmutableList(),
            searchHint = "جستجوی غذا، کالا و ...",
            isModuleSelected = true,
            isSearchInProgress = true,
            onQueryChange = { query: String -> onQueryChange(query) },
            onQuerySubmit = { query: String -> onQuerySubmit(query) },
            onResultClick = { item: Category -> onResultClick(item) },
            onFilterChange = { cat1: String, cat2: String, cat3: String, cat4: String, cat5: Int, cat6: Int, cat7: Int?, cat8: String?, cat9: String? ->
                onFilterChange(
                    cat1, cat2, cat3, cat4, cat5, cat6, cat7, cat8, cat9
                )
            },
            onCategoryClick = { key: String -> onCategoryClick(key) },
            onBackClick = { onBackClick() },
            onClearClick = { onClearClick() },
            onVoiceClick = { onVoiceClick() },
        )
    }

    private fun onQueryChange(it: String) {}
    private fun onBackClick() {}
    private fun onClearClick() {}
    private fun onVoiceClick() {}
    private fun onQuerySubmit(it: String) {}
    private fun onResultClick(it: Category) {}
    /**
     * Accepts the nine filter-change values (four Strings, two Ints, a nullable Int and two
     * nullable Strings) and drops them.
     */
    private fun onFilterChange(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        intValue1: Int,
        intValue2: Int,
        nullableInt: Int?,
        value5: String?,
        value6: String?,
    ) {
    }

    private fun onCategoryClick(it: String) {}
}
