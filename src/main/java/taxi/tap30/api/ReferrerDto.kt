/*
 * Gson model holding a single referrerCode JSON field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferrerDto(
    @SerializedName("referrerCode")
    val referrerCode: String
)
