/*
 * Pairs a version string with latestVersionUrl, both required and read by Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class ForceUpdateInfo(
    @field:OJW_2("latestVersionUrl") val latestVersionUrl: String,
    @field:OJW_2("version") val version: String
)
