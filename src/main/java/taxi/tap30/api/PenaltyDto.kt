/*
 * Gson reads a penalty's enable flag and its text from same-named keys.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PenaltyDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("text")
    val text: String
)
