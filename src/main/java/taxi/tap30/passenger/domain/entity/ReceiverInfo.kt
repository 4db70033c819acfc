/*
 * Holds a receiver's name and phone number; @SerializedName fixes the JSON keys, so renaming the
 * properties does not change Gson parsing.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ReceiverInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
) : Serializable
