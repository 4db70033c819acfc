/*
 * Gson maps a document with an id, a type and a nested ProductDto; category is its only optional
 * field and defaults to null.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class ProductDocumentDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("type")
    val type: String,
    @SerializedName("product")
    val product: ProductDto
)
