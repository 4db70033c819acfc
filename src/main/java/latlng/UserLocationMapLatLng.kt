/*
 * Converts a UserLocation's nested location into a MapLatLng for map code.
 */
package latlng

import sollafen.maps.models.location.MapLatLng
import taxi.tap30.passenger.domain.entity.UserLocation

/**
 * Latitude goes first and longitude second, both copied unchanged.
 */
fun UserLocation.toMapLatLng(): MapLatLng = MapLatLng(location.latitude, location.longitude)
