package taxi.tap30.passenger.ridepreview.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.datastore.RidePreviewServicePrice
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.AddressWithLocation

/**
 * Kept from shrinking because Gson fills it by reflection. Property names need not match the JSON:
 * pickUpLocation is read from "pickupPlace" and dropOffLocations from "dropOffPlaces". Renaming a
 * property is harmless, but changing a SerializedName string stops that field from being read.
 */
@Keep
data class RidePreviewServiceDto(
    @SerializedName("key")
    val key: RidePreviewServiceKey,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("notAvailableText")
    val notAvailableText: String?,
    @SerializedName("disclaimer")
    val disclaimer: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("prices")
    val prices: List<RidePreviewServicePrice>,
    @SerializedName("pickupSuggestions")
    val pickupSuggestions: List<PickUpSuggestions>,
    @SerializedName("surgePricingInfo")
    val surgePricingInfo: SurgePricingInfoDto?,
    @SerializedName("pickupPlace")
    val pickUpLocation: AddressWithLocation?,
    @SerializedName("dropOffPlaces")
    val dropOffLocations: List<AddressWithLocation>?,
    @SerializedName("isAuthenticationRequired")
    val isAuthenticationRequired: Boolean? = null,
    @SerializedName("deliveryPackageDetailOptions")
    val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsDto?,
    @SerializedName("badge")
    val badge: ServiceBadgeDto? = null,
    @SerializedName("onboarding")
    val onboarding: ServiceOnboardingDto? = null
)
