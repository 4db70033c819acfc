/*
 * Gson model that pairs a disclaimer's title with its description text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class Disclaimer(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
