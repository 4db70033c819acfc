/*
 * Pairs a version string with the URL for downloading it.
 */
package taxi.tap30.passenger.domain.entity

data class GmsVersionInfo(
    val downloadUrl: String,
    val version: String,
)
