package taxi.tap30.passenger.torvavex.redesign.domain.dto

import com.google.gson.annotations.SerializedName

/**
 * The parser takes its code from the first entry of details.
 */
class NewTorvaVexErrorDto(
    @SerializedName("message")
    val message: String,
     @SerializedName("details")
    val details:List<NewTorvaVexErrorDetailsContent>
)
