/*
 * Root of the FAQ tree, read from the JSON categories list.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqTreeDto(
    @SerializedName("categories")
    val categories: List<FaqCategoryDto>
)
