package taxi.tap30.passenger.feature.home.newridepreview.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so missing boolean keys read as false.
 */
@Keep
data class RidePreviewSurpriseElementDto(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("rewardId")
    val rewardId: String?,

    @SerializedName("isApplied")
    val isApplied: Boolean
)
