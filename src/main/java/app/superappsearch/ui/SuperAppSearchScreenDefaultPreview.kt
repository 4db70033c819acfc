/*
 * Renders OldSuperAppSearchScreen with fixed arguments through an invoke operator, so a composable
 * caller writes SuperAppSearchScreenDefaultPreview() to show it. Each callback lambda only forwards
 * its arguments to a private function here whose body is empty, so taps and typing change nothing
 * and the screen keeps these inputs. This variant passes an empty query and category list, no
 * active filter, two recent searches, a search in progress and no module selected.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.common.PageRange
import app.model.Category
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * صفحه‌ی جستجوی قدیمی سوپراپ با داده‌ی نمونه و callbackهای خالی.
 */
internal object SuperAppSearchScreenDefaultPreview {

    @Composable
    operator fun invoke() {
        OldSuperAppSearchScreen(
            query = "",
            recentSearches = listOf("تاکسی", "غذا").toImmutableList(),
            pageRange = PageRange(0, 20),
            activeFilter = null,
            activeCategories = persistentListOf(),
            searchHint = "جستجوی غذا، کالا و ...",
            isModuleSelected = false,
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
     * Takes the filter-change values in the lambda's order (four Strings, two Ints, a nullable Int
     * and two nullable Strings) and discards them; this parameter list must stay in step with the
     * onFilterChange lambda type.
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
