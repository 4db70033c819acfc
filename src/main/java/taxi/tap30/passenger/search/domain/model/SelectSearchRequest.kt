package taxi.tap30.passenger.search.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Internal, so only code in this module can build this request body.
 */
internal data class SelectSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String,
)
