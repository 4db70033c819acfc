package taxi.tap30.passenger.feature.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking because Gson fills it by reflection. Without a no-arg constructor Gson skips
 * Kotlin defaults, yet an absent autoOpen still reads false.
 */
@Keep
data class ConversionOfferViewDetailsDto(
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("backgroundColor")
    val backgroundColor: String,
    @SerializedName("acceptButtonText")
    val acceptButtonText: String,
    @SerializedName("informationTable")
    val informationTable: ConversionOfferInformationTableDto,
    @SerializedName("autoOpen")
    val autoOpen: Boolean = false,
    @SerializedName("proposalBadge")
    val proposalBadge: ProposalBadgeDto? = null,
    @SerializedName("imageBox")
    val imageBox: ImageBoxDto? = null,
)
