package taxi.tap30.passenger.torvavex.data.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.torvavex.redesign.domain.dto.AddressWithLocation

/**
 * Kept from shrinking because Gson fills it by reflection. Property names need not match the JSON:
 * pickUpLocation is read from "pickupPlace" and dropOffLocations from "dropOffPlaces". Renaming a
 * property is harmless, but changing a SerializedName string stops that field from being read.
 */
@Keep
data class TorvaVexServiceDto(
    @SerializedName("key")
    val key: TorvaVexServiceKey,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("notAvailableText")
    val notAvailableText: String?,
    @SerializedName("disclaimer")
    val disclaimer: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("prices")
    val prices: List<TorvaVexServicePrice>,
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
