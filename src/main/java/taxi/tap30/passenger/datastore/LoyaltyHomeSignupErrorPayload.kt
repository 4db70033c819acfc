/*
 * Payload for the not-signed-up loyalty case, read from the JSON keys title, description and
 * rulesLink; Loyalty.NotSignedUp carries it as its data.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyHomeSignupErrorPayload(
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "rulesLink") val rulesLink: String
) : LoyaltyHome(), Serializable
