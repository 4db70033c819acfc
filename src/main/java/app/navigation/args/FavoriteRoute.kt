/*
 * Extension helpers that turn the preset-favorite route's raw nullable fields into typed values.
 */
package app.navigation.args

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.FavoriteType

/**
 * Null when favoriteType is null or names no FavoriteType constant; runCatching turns valueOf's
 * exception into null.
 */
fun AddPresetFavoriteScreenRoute.getFavoriteType() =
    favoriteType?.let { runCatching { FavoriteType.valueOf(it) }.getOrNull() }


/**
 * Builds a LatLng only when both coordinates are present; if either one is missing, the result is
 * null.
 */
fun AddPresetFavoriteScreenRoute.getLocation() =
    if (locationLatitude == null || locationLongitude == null) null else LatLng(
        locationLatitude,
        locationLongitude
    )
