/*
 * Gson model holding a referrer revenue entry's title and description text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferrerRevenueDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
