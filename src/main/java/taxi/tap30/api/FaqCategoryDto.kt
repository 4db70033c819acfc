/*
 * Gson-mapped FAQ category with an id, a title, and entries each tagged as question or
 * subcategory.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqCategoryDto
(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<FaqCategoryTypeDto>
)
