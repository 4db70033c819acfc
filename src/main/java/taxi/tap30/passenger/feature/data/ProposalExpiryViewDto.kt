/*
 * Holds the expiry message; Gson sets fields reflectively, so the non-null type is not checked.
 */
package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProposalExpiryViewDto(
    @SerializedName("message")
    val message: String
)
