package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The model type of instruction
 *
 * @property link the link of instruction
 * @property text the instruction text
 */
@Keep
data class Instruction(
    @SerializedName("link") val link: String,
    @SerializedName("text") val text: String
) : Serializable
