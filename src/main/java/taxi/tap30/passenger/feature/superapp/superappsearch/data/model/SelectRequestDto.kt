/*
 * Carries a query id, query text and document reference, with optional position and category,
 * serialized under snake_case keys.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class SelectRequestDto(
    @SerializedName("query_id") val queryId: String,
    @SerializedName("query") val query: String,
    @SerializedName("document") val document: DocumentIdDto,
    @SerializedName("document_position") val documentPosition: Int? = null,
    @SerializedName("category") val category: String? = null
)
