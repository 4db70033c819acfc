/*
 * Gson envelope wrapping one OldProductDto with a document id, a type and a nullable category.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldProductDocumentDto(
  @SerializedName("id") val id: String,
  @SerializedName("category") val category: String? = null,
  @SerializedName("type") val type: String,
  @SerializedName("product") val product: OldProductDto,
)
