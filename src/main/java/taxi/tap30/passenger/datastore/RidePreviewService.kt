package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.JsonDeserializer
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Currency

@Keep
sealed class RidePreviewService(
        open val key: RidePreviewServiceKey,
        open val color: String,
        open val serviceCategoryTitle: String,
        open val imageIconUrl: String,
        open val featuresConfig: HashMap<String, FeatureConfig>,
        open val requestDescription: RidePreviewRequestDescription,
        open val welcomeScreen: List<RidePreviewWelcomeItem>,
        open val requestTitle: String,
        open val guide: Guide,
        open val currency: Currency,
        open val disclaimer: String
) : Serializable {
    @Keep
    data class AddressWithLocation(
            val address: String,
            val location: Coordinates
    ) : Serializable

    companion object {
        // Picks the concrete subclass from the "isAvailable" flag of the JSON object.
        val serializer = JsonDeserializer<RidePreviewService> { jsonElement, _, context ->
            val details = jsonElement.asJsonObject
            // The object must carry "isAvailable"; a missing key gives null here, and the next
            // call throws instead of choosing a subclass.
            val isAvailable = details["isAvailable"]
            // Only a true flag yields the available variant; false always maps to the unavailable
            // one.
            if (isAvailable.asBoolean)
                context.deserialize(details, AvailableRidePreviewService::class.java)
            else
                context.deserialize(details, UnAvailableRidePreviewService::class.java)
        }
    }

    /**
     * serviceCategoryName is what the base class exposes as serviceCategoryTitle. unAvailableText
     * may be null.
     */
    @Keep
    data class UnAvailableRidePreviewService(
            override val key: RidePreviewServiceKey,
            val serviceCategoryName: String,
            val unAvailableText: String?,
            override val imageIconUrl: String,
            override val featuresConfig: HashMap<String, FeatureConfig>,
            override val welcomeScreen: List<RidePreviewWelcomeItem>,
            override val requestTitle: String,
            override val guide: Guide,
            override val currency: Currency,
            override val color: String,
            override val disclaimer: String,
            override val requestDescription: RidePreviewRequestDescription
    ) : RidePreviewService(
            key,
            color,
            serviceCategoryName,
            imageIconUrl,
            featuresConfig,
            requestDescription,
            welcomeScreen,
            requestTitle,
            guide,
            currency,
            disclaimer
    )

    val isPrebookEnabled: Boolean
        get() {
            // A missing "PREBOOK" entry counts as disabled, the same as an entry whose isEnable is
            // false.
            val prebookConfig = featuresConfig["PREBOOK"]
            return prebookConfig != null && prebookConfig.isEnable
        }

    /**
     * serviceCategoryName maps to serviceCategoryTitle here too. Only this variant carries prices,
     * pickup and drop-off locations, and eta.
     */
    @Keep
    data class AvailableRidePreviewService(
            override val key: RidePreviewServiceKey,
            val serviceCategoryName: String,
            val prices: List<RidePreviewServicePrice>,
            override val imageIconUrl: String,
            override val guide: Guide,
            override val featuresConfig: HashMap<String, FeatureConfig>,
            override val welcomeScreen: List<RidePreviewWelcomeItem> = emptyList(),
            val pickupSuggestions: List<PickUpSuggestions>,
            val destinationsLimit: Int,
            override val requestTitle: String,
            override val currency: Currency,
            override val color: String,
            override val disclaimer: String,
            override val requestDescription: RidePreviewRequestDescription,
            val subtitle: String,
            val pickUpLocation: AddressWithLocation,
            val dropOffLocations: List<AddressWithLocation>,
            val eta: ServiceETA
    ) : RidePreviewService(
            key,
            color,
            serviceCategoryName,
            imageIconUrl,
            featuresConfig,
            requestDescription,
            welcomeScreen,
            requestTitle,
            guide,
            currency,
            disclaimer
    ) {
        /**
         * True once prices hold at least two distinct numberOfPassengers values. For example,
         * counts 1, 1, 2 give two distinct values and true, while all 1s or an empty list give
         * false.
         */
        fun hasMultiplePassengerCounts(): Boolean =
                prices.distinctBy {
                    it.numberOfPassengers
                }.size.compareTo(2) >= 0
    }

    @Keep
    data class Guide(
            val autoShown: Boolean,
            val data: RidePreviewServiceGuide
    ) : Serializable
}
