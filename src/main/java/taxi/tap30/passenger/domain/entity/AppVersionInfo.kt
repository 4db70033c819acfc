/*
 * Holds three version numbers, an update URL and two nullable optional-update fields.
 */
package taxi.tap30.passenger.domain.entity

data class AppVersionInfo(
    val latestVersion: Int,
    val minVersion: Int,
    val maxVersion: Int,
    val latestVersionUrl: String,
    val optionalUpdateRidesCount: Int?,
    val optionalUpdateMessage: String?
)
