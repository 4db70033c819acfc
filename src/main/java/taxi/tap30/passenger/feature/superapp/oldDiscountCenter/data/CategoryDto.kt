/*
 * Gson model of one category, read from the JSON fields key and text.
 */
package taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String
)
