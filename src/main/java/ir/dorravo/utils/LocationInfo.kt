/*
 * Pairs coordinates with an address that is null when geocoding found nothing.
 */
package ir.dorravo.utils

internal data class LocationInfo(val latitude: Double?, val longitude: Double?, val addressInfo: LocationAddressInfo?)
