/*
 * Turns an AddFavoriteNto into a pair of a value and its localized title, returning null when the
 * relevant data section, its type or its title is absent.
 */
package app.favorite.deeplink

import android.content.Context
import app.favorite.icons.getTitle
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto

fun AddFavoriteNto.provideEditableFavoriteIdWithTitle(context: Context): Pair<Int, String>? = editableData?.let {
    // The return inside the elvis exits the whole function, so a missing title gives null rather
    // than a pair.
    it.id to (it.favoriteType.getTitle(context) ?: return null)
}


fun AddFavoriteNto.providePresetFavoriteTypeWithTitle(context: Context): Pair<FavoriteType, String>? = presetData?.let {
    val type = it.favoriteType ?: return null
    type to (type.getTitle(context) ?: return null)
}
