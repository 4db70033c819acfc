package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Property detail reads the JSON key "details", fixed by its annotation.
 */
@Keep
data class ConversionOfferViewDto(
    @SerializedName("preview")
    val preview: ConversionOfferPreviewDto,
    @SerializedName("details")
    val detail: ConversionOfferViewDetailsDto
)
