/*
 * Renders OldSuperAppSearchScreen through an invoke operator with the same fixed query, recent
 * searches, page range, hint and empty filter state as SuperAppSearchScreenDefaultPreview, differing
 * only in isModuleSelected being true and isSearchInProgress being false. Every callback forwards
 * to an empty private function, so interaction leaves the inputs as they are.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.common.PageRange
import app.model.Category
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * صفحه‌ی جستجوی قدیمی سوپراپ با داده‌ی نمونه و callbackهای خالی، با مقادیر بولی جابه‌جا‌شده.
 */
internal object SuperAppSearchScreenAltPreview {

    @Composable
    operator fun invoke() {
        // Because both flags are literals and no callback updates any state, this call always
        // draws the module-selected, not-in-progress state.
        OldSuperAppSearchScreen(
            query = "",
            recentSearches = listOf("تاکسی", "غذا").toImmutableList(),
            pageRange = PageRange(0, 20),
            activeFilter = null,
            activeCategories = persistentListOf(),
            searchHint = "جستجوی غذا، کالا و ...",
            isModuleSelected = true,
            isSearchInProgress = false,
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
     * Mirrors the nine parameters of the onFilterChange lambda in order and ignores them, so any
     * change to that lambda type must be repeated here.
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
