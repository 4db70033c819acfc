/*
 * Response body whose JSON key smartLocationId is exposed in Kotlin as id.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AddSmartLocationResponseDto(
    @SerializedName("smartLocationId")
    val id: Int,
)
