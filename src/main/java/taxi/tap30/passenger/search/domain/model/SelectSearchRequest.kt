package taxi.tap30.passenger.search.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the search feedback select call.
 */
data class SelectSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String,
)
