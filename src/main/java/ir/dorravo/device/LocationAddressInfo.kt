/*
 * An immutable address record whose text fields default to null and whose coordinates default to
 * 0.0, so a partial address can be built from named arguments.
 */
package ir.dorravo.device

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
)
