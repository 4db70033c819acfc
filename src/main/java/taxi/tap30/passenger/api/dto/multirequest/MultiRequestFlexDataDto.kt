package taxi.tap30.passenger.api.dto.multirequest

import com.google.gson.annotations.SerializedName

/**
 * flex related data that server sends to client
 *
 * @property selectedStep id of currently selected step
 * @property priceStepDetail a map from step id to MultiRequestFlexiblePriceDto
 * */
data class MultiRequestFlexDataDto(
    @SerializedName("selectedStep")
    val selectedStep: Int,
    @SerializedName("priceStepDetail")
    val priceStepDetail: Map<String, MultiRequestFlexiblePriceDto>,
)
