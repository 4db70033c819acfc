package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same fields as BottomSectionDto, but kept separate so each can change alone.
 */
@Keep
data class ConversionOfferPreviewDto(
    @SerializedName("icon") val icon: String,
    @SerializedName("text") val text: String
)
