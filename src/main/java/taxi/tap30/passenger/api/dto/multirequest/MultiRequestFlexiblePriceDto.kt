package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

/**
 * dto for each step's detail
 *
 * @property title title of this step
 * @property iconUrl icon of this step
 * @property priceData step's price data
 * @property hintIconUrl icon for hint of step
 * */
data class MultiRequestFlexiblePriceDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("priceData")
    val priceData: MultiRequestFlexiblePriceDataDto,
    @SerializedName("hintIconUrl")
    val hintIconUrl: String? = null,
)
