package taxi.tap30.passenger.torvavex.redesign.domain.dto

import com.google.gson.annotations.SerializedName

/**
 * Only the code is read from each server error detail.
 */
class NewTorvaVexErrorDetailsContent(
    @SerializedName("code")
    val code: String,
)
