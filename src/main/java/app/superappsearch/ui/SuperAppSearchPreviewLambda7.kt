/*
 * Builds a sample of the search screen after a failed search, with a query typed, no tags, no
 * module selected, an empty module list and callbacks that do nothing.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import app.superappsearch.state.ErrorState

internal object SuperAppSearchPreviewLambda7 {
    private val lambda: @Composable () -> Unit = @Composable {
        // ErrorState gets moduleId 0, a second positional value of 20, an Exception object and a
        // separate user-facing message; the exception is only passed as a value here and is not
        // thrown, and selectedModule below shows that the parameter accepts null.
        SuperAppSearchScreen(
            searchQuery = "رستوران",
            searchTags = persistentListOf(),
            searchState = ErrorState(
                moduleId = 0,
                20,
                error = Exception("Server error"),
                errorMessage = "خطا در ارتباط با سرور",
            ),
            selectedModule = null,
            modules = persistentListOf(),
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
