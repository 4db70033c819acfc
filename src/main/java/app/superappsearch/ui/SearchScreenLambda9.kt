/*
 * Shows SuperAppSearchScreen with the same fixed restaurant inputs as SearchScreenLambda8. The
 * difference is that places come from a plain PagingState instead of an ErrorState. Every callback
 * is an empty lambda, so the screen only renders and never reacts to input.
 */
package app.superappsearch.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import app.places.model.Category
import app.places.model.Place
import paging.PagingState

@Composable
fun SearchScreenLambda9() {
    val hints = persistentListOf<String>()
    // The state has no items and is not loading, with zero previous items and a page size of 20.
    // This gives the screen an idle list with nothing in it.
    val pagingState = PagingState<Place>(
        items = persistentListOf(),
        isLoading = false,
        previousItemCount = 0,
        pageSize = 20,
    )
    val categories = persistentListOf<Category>()
    // Apart from placesPagingState, each argument matches SearchScreenLambda8, including the null
    // bookmark map and no bookmark error.
    SuperAppSearchScreen(
        serviceTitle = "رستوران",
        hints = hints,
        placesPagingState = pagingState,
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
