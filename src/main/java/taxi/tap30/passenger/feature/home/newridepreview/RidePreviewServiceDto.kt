/*
 * Describes one ride service option as Gson reads it from JSON, with each property bound to its
 * wire name through SerializedName; it covers availability, prices, pickup suggestions, surge
 * info, and the pickup and drop-off places.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import home.AddressedLocation
import taxi.tap30.passenger.datastore.PickUpSuggestions
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.datastore.RidePreviewServicePrice
import taxi.tap30.passenger.datastore.SurgePricingInfoDto

/**
 * Keep stops shrinking from removing this class or its members, which Gson finds by reflection. A
 * missing isAuthenticationRequired key reads as null.
 */
@Keep
data class RidePreviewServiceDto(
    @SerializedName("key") val key: RidePreviewServiceKey,
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("notAvailableText") val notAvailableText: String?,
    @SerializedName("disclaimer") val disclaimer: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("prices") val prices: List<RidePreviewServicePrice>,
    @SerializedName("pickupSuggestions") val pickupSuggestions: List<PickUpSuggestions>,
    @SerializedName("surgePricingInfo") val surgePricingInfo: SurgePricingInfoDto?,
    @SerializedName("pickupPlace") val pickUpLocation: AddressedLocation?,
    @SerializedName("dropOffPlaces") val dropOffLocations: List<AddressedLocation>?,
    @SerializedName("isAuthenticationRequired") val isAuthenticationRequired: Boolean? = null,
    @SerializedName("deliveryPackageDetailOptions") val deliveryPackageDetailOptions: DeliveryPackageDetailOptionsDto?,
)
