/*
 * A Gson-mapped action button pairing an action key and design-system style with its label text.
 */
package taxi.tap30.passenger.domain.model

import com.google.gson.annotations.SerializedName
import designsystem.button.ButtonType

data class Button(
    @SerializedName("key")
    val key: ActionKey,
    @SerializedName("type")
    val type: ButtonType,
    @SerializedName("text")
    val text: String,
)
