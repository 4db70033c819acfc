package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both side sections share SectionDto; the bottom has its own type.
 */
@Keep
data class ConversionOfferInformationTableDto(
    @SerializedName("rightSection") val rightSection: SectionDto,
    @SerializedName("leftSection") val leftSection: SectionDto,
    @SerializedName("bottomSection") val bottomSection: BottomSectionDto
)
