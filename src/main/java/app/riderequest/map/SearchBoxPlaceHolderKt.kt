/*
 * Chooses the search box hint text. While loading with a known current location, it shows the
 * short address or a searching message. Otherwise the hint follows the screen state, and the
 * result is cached until an input changes.
 */
package app.riderequest.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ride.request.ScreenState
import taxi.tap30.riderequest.R

fun resolvePlaceholder(
    context: Context,
    isSearching: Boolean,
    shortAddress: String
): String = when {
    // An active search wins over any address, and an empty address also falls back to the
    // searching text.
    isSearching -> context.getString(R.string.searching)
    shortAddress.isNotEmpty() -> shortAddress
    else -> context.getString(R.string.searching)
}

fun getPlaceholderForState(context: Context, screenState: ScreenState): String {
    return when (screenState) {
        ScreenState.Origin -> context.getString(R.string.search_origin)
        ScreenState.Destination -> context.getString(R.string.search_destination)
        ScreenState.Favorite -> context.getString(R.string.search_favorite_placeholder)
        ScreenState.None,
        -> context.getString(R.string.searching)
    }
}

@Composable
internal fun rememberSearchBoxPlaceHolder(
    context: Context,
    screenState: ScreenState,
    isLoading: Boolean,
    hasCurrentLocation: Boolean,
    isSearching: Boolean,
    shortAddress: String,
): String {
    // Context is not a key, so a new context alone does not recompute the text.
    return remember(screenState, isLoading, hasCurrentLocation, isSearching, shortAddress) {
        when {
            isLoading && hasCurrentLocation -> resolvePlaceholder(context, isSearching, shortAddress)
            else -> getPlaceholderForState(context, screenState)
        }
    }
}
