/*
 * Converts the app's LatLng to and from the latitude/longitude types of the galrizo and mivivan
 * messages, copying both coordinates unchanged.
 */
package app.mapper

import app.flags.LatLng as LatLng2
import galrizo.v1.Location
import mivivan.v1.SearchRequest
import mivivan.v1.SearchResponse

fun LatLng2.toReverseLocation() = Location(latitude, longitude)
fun SearchResponse.SearchSuggestion.Location.toLatLng(): LatLng2 = LatLng2(latitude, longitude)
fun LatLng2.toSearchRequestLocation() = SearchRequest.Location(latitude, longitude)
