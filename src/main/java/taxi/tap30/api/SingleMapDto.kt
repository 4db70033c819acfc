/*
 * Gson maps this single-flag payload to and from the JSON key "enable".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SingleMapDto(
    @SerializedName("enable")
    val enable: Boolean
)
