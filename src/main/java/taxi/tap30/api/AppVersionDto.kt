/*
 * Version bounds and an update link read by Gson; the JSON key "latest" fills latestVersion, so
 * renaming the property leaves parsing intact.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both optional-update fields are nullable, so a response without those keys still parses, leaving
 * them null.
 */
data class AppVersionDto(
    @b_2("latest")
    val latestVersion: Int,
    @b_2("minVersion")
    val minVersion: Int,
    @b_2("maxVersion")
    val maxVersion: Int,
    @b_2("latestVersionUrl")
    val latestVersionUrl: String,
    @b_2("optionalUpdateRidesCount")
    val optionalUpdateRidesCount: Int?,
    @b_2("optionalUpdateMessage")
    val optionalUpdateMessage: String?
)
