/*
 * Maps favorite types to localized titles and strips whitespace from strings.
 */
package app.favorite.icons

import android.content.Context
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.feature.favorite.R

fun FavoriteType.getTitle(context: Context): String? {
    return when (this) {
        // Regular favorites have no title, so callers get null.
        FavoriteType.REGULAR -> null
        FavoriteType.HOME -> context.getString(R.string.favoritelocationsaveinfo_home)
        FavoriteType.WORK -> context.getString(R.string.favoritelocationsaveinfo_work)
    }
}

internal fun String.removeSpace(): String {
    // The regex matches each whitespace character, so "a b\tc" becomes "abc".
    return replace("\\s".toRegex(), "")
}
