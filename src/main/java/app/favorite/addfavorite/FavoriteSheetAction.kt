/*
 * Actions for the favorite bottom sheet: open it with an optional preset location, dismiss it, or
 * flag a duplicate by title.
 */
package app.favorite.addfavorite

import com.zalrerex.cartographer.LatLng

sealed class FavoriteSheetAction {
    data class CabFavoriteBottomSheet(
        val presetLocation: LatLng? = null
    ) :
        FavoriteSheetAction()

    object Dismissed : FavoriteSheetAction()
    data class DuplicateCabFavorite(val title: String) : FavoriteSheetAction()

}
