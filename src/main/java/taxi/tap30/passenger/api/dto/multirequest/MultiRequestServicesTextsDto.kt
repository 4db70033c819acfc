package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

/**
 * display text of options
 *
 * @property title title for options
 * @property subtitle subtitle for options
 * @property description description for selected option
 * @property disclaimer disclaimer for options
 * */
data class MultiRequestServicesTextsDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("disclaimer")
    val disclaimer: String?,
)
