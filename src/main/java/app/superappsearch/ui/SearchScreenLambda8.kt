/*
 * Shows SuperAppSearchScreen with fixed sample inputs, where the places list is in an error state.
 * The hints and categories lists are empty, and clubs, bookmarks and the hero band are null. Every
 * callback is an empty lambda, so nothing on screen changes in response to input.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import app.places.model.Category
import paging.ErrorState

@Composable
fun SearchScreenLambda8() {
    val hints = persistentListOf<String>()
    // The error state records zero items already shown and a page size of 20. It carries the raw
    // Exception alongside a separate Persian convertedMessage string.
    val errorState = ErrorState(
        previousItemCount = 0,
        pageSize = 20,
        throwable = Exception("Connection error"),
        convertedMessage = "خطا در اتصال به اینترنت",
    )
    val categories = persistentListOf<Category>()
    // Both map flags are true while clubs and heroBand are null. onQuickEnquiry must accept nine
    // parameters, and the lambda ignores all of them.
    SuperAppSearchScreen(
        serviceTitle = "رستوران",
        hints = hints,
        placesPagingState = errorState,
        clubs = null,
        placeCategories = categories,
        searchPlaceholder = "جستجوی غذا، کالا و ...",
        showInlineMap = true,
        showPlaceMap = true,
        onToggleInlineMap = { _->
        },
        onToggleSaved = { _->
        },
        onPlaceClick = { _->
        },
        onQuickEnquiry = { _,_,_,_,_,_,_,_,_ ->
        },
        onQuickCall = { _ ->
        },
        onOpenSavedList = { },
        onOpenComingSoon = { },
        onRetry = { },
        bookmarkStateByPlaceId = null,
        isBookmarksLoading = false,
        bookmarksErrorMessage = null,
        heroBand = null,
    )
}
