/*
 * Gson wrapper holding a single required document id string.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldDocumentIdDto(
  @SerializedName("id") val id: String,
)
