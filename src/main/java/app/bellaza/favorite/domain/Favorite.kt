package app.bellaza.favorite.domain

import app.flags.LatLng

/**
 * A place the user saved, with the title and address shown for it. A new favorite has id 0 until
 * the store gives it one.
 */
data class Favorite(
    val id: Long,
    val location: LatLng,
    val title: String,
    val address: String,
    val type: ApiFavoriteType,
)
