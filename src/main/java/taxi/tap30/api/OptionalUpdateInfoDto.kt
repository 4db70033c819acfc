/*
 * Gson maps optional update details from JSON into three strings, each filled from the key given
 * in its SerializedName annotation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as OJW_2

data class OptionalUpdateInfoDto(
        @field:OJW_2("message") val message: String,
        @field:OJW_2("latestVersionUrl") val latestVersionUrl: String,
        @field:OJW_2("version") val version: String)
