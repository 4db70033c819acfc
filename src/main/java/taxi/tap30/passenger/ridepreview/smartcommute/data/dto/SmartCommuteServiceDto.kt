/*
 * Describes one service offered in a smart commute preview as Gson reads it from JSON: it sits
 * under the preview's "service" key and carries its prices as a list of SmartCommutePriceDto
 * entries.
 */
package taxi.tap30.passenger.ridepreview.smartcommute.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.ridepreview.data.api.dto.DeliveryPackageDetailOptionsDto

/**
 * The first four fields are non-null, while the last five are nullable and may be missing from the
 * response; their null defaults apply only when the class is built in code.
 */
@StabilityInferred(parameters = 0)
data class SmartCommuteServiceDto(
    @SerializedName("key")
    val key: RidePreviewServiceKey,
    @SerializedName("disclaimer")
    val disclaimer: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("prices")
    val prices: List<SmartCommutePriceDto>,
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerializedName("pickupSuggestions")
    val pickupSuggestions: List<PickUpSuggestions>? = null,
    @SerializedName("isAuthenticationRequired")
    val isAuthenticationRequired: Boolean? = null,
    @SerializedName("notAvailableText")
    val notAvailableText: String? = null,
    @SerializedName("deliveryPackageOptions")
    val deliveryPackageOptions: DeliveryPackageDetailOptionsDto? = null
)
