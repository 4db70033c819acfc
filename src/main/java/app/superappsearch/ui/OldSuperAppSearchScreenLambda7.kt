/*
 * Renders OldSuperAppSearchScreen with a pagination value that carries an exception and message
 * text, no selected category and an empty module list. Suggestions stay empty and every callback,
 * including retry, is a no-op, so the sample cannot leave this state.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import app.model.OldCategory
import kotlinx.collections.immutable.persistentListOf
import paging.PickupSuggestion

/**
 * Sample content for OldSuperAppSearchScreen in an error state.
 */
internal object OldSuperAppSearchScreenLambda7 {
    @Composable
    operator fun invoke() {
        val errorSuggestions = persistentListOf<String>()
        // A PickupSuggestion fills the pagination argument; its exception holds a fixed
        // server-error message, and its text field holds a separate display string.
        val error = PickupSuggestion(
            page = 0,
            totalItems = 20,
            exception = Exception("Server error"),
            text = "خطا در ارتباط با سرور"
        )
        val emptyCategoriesList = persistentListOf<OldCategory>()

        OldSuperAppSearchScreen(
            searchQuery = "رستوران",
            suggestions = errorSuggestions,
            pagination = error,
            selectedCategory = null,
            availableModules = emptyCategoriesList,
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
