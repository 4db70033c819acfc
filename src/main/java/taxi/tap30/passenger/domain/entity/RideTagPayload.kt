package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extra data a ride tag may carry; a prebook tag names the prebooking it came from.
 */
data class RideTagPayload(
    @SerializedName("preBookingId")
    val preBookId: String?
) : Serializable
