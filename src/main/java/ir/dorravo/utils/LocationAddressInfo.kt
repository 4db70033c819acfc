/*
 * Holds a reverse-geocoded address as nullable text fields plus coordinates, and flattens it into
 * a string-keyed map through toMap.
 */
package ir.dorravo.utils

internal data class LocationAddressInfo(
    val featureName: String? = null,
    val adminArea: String? = null,
    val subAdminArea: String? = null,
    val locality: String? = null,
    val subLocality: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val premises: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    /**
     * Keys match the property names except the coordinates, which become "lat" and "lon"; null
     * fields stay in the map as null values instead of being dropped.
     */
    fun toMap() =
        mapOf(
            "featureName" to featureName,
            "adminArea" to adminArea,
            "subAdminArea" to subAdminArea,
            "locality" to locality,
            "subLocality" to subLocality,
            "thoroughfare" to thoroughfare,
            "subThoroughfare" to subThoroughfare,
            "premises" to premises,
            "postalCode" to postalCode,
            "countryCode" to countryCode,
            "countryName" to countryName,
            "lat" to latitude,
            "lon" to longitude
        )
}
