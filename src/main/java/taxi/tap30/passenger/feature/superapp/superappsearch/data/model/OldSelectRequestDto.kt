/*
 * Gson request body reporting which document a user picked from a search, keyed by snake_case JSON
 * names.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class OldSelectRequestDto(
    @SerializedName("query_id")
    val queryId: String,
    @SerializedName("query")
    val query: String,
    @SerializedName("document")
    val document: OldDocumentIdDto,
    @SerializedName("document_position")
    val documentPosition: Int? = null,
    @SerializedName("category")
    val category: String? = null,
)
