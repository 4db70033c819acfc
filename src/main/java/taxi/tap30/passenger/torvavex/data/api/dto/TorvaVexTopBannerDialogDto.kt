package taxi.tap30.passenger.torvavex.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins JSON keys, so renaming properties keeps the wire format unchanged.
 */
@Keep
data class TorvaVexTopBannerDialogDto(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttonText")
    val buttonText: String,
)
