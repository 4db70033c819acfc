/*
 * Maps search API items to RideRequestSearchItem values, decoding neighborhood polylines and
 * formatting the distance from the origin. Favorite items lose their subtitle and distance through
 * nullIfFavorite. An origin at the fixed default coordinates also gets no distance.
 */
package unnamed

import app.android.ext.distanceTo
import app.android.ext.toDistanceFormat
import app.ridepreview.map.LocationGeometry
import app.ridepreview.map.RideRequestSearchItem
import app.ridepreview.map.SavedPlaceTab
import com.zalrerex.cartographer.LatLng
import ride.notification.toCoordinates
import mapcamera.PolylineDecoder
import search.mapper.toSearchEntrance
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.search.api.LocationGeometryDto
import taxi.tap30.passenger.search.api.SearchResultItemDto

/**
 * The comparison is made after converting to Float, so Double differences finer than Float
 * precision still match. A null receiver yields false.
 */
fun Coordinates?.isDefaultLatitude() = this?.latitude?.toFloat() == 35.6892f

fun Coordinates?.isDefaultLongitude() = this?.longitude?.toFloat() == 51.389f

/**
 * Returns null when the type resolves to Favorite, and the receiver unchanged for Recent or
 * Default.
 */
fun <T> T?.nullIfFavorite(type: String): T? {
    return when (SavedPlaceTab.getByNameOrDefault(type)) {
        SavedPlaceTab.Favorite -> null
        SavedPlaceTab.Recent -> this
        SavedPlaceTab.Default -> this
    }
}

/**
 * Returns null when the receiver is null or matches both default coordinates. A default latitude
 * paired with a different longitude still gets a formatted distance.
 */
fun Coordinates?.distanceTo(target: LatLng) =
    if (isDefaultLatitude() && isDefaultLongitude()) null else this?.toLatLng()
        ?.distanceTo(target)?.toDistanceFormat()

/**
 * Each decoded polyline point becomes a LatLng vertex, and showPolygon passes through unchanged.
 */
internal fun LocationGeometryDto.toNeighborhood() =
    LocationGeometry(PolylineDecoder.decode(polyline).map { LatLng(it.latitude, it.longitude) }, showPolygon)

internal fun SearchResultItemDto.toRideRequestSearchItem(
    origin: Coordinates?,
): RideRequestSearchItem {
    // For a Favorite type the origin becomes null before distanceTo, so the distance is null. A
    // null requiresPoiFeedback maps to false.
    return RideRequestSearchItem(
        id = id.id,
        title = title,
        shortAddress = subtitle.nullIfFavorite(type),
        icon = iconUrl,
        distance = origin.nullIfFavorite(type).distanceTo(location.toCoordinates().toLatLng()),
        location = location.toCoordinates(),
        type = SavedPlaceTab.getByNameOrDefault(type),
        entrances = entrances?.map { it.toSearchEntrance() },
        zoomLevel = zoomLevel,
        geometry = geometry?.toNeighborhood(),
        requiresPoiFeedback = requiresPoiFeedback == true,
        poiUid = poiUid,
    )
}
