package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.JsonDeserializer as i_2
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Currency

@Keep

sealed class LegacyRidePreviewService(
    open val key: RidePreviewServiceKey,
    open val color: String,
    open val serviceCategoryTitle: String,
    open val imageIconUrl: String,
    open val featuresConfig: HashMap<String, FeatureConfig>,
    open val requestOption: RidePreviewRequestOption?,
    open val welcomeScreen: List<RidePreviewWelcomeItem>,
    open val requestTitle: String,
    open val guide: Guide,
    open val currency: Currency,
    open val disclaimer: String?,
) : Serializable {

    /**
     * False when "PREBOOK" has no entry in featuresConfig, so a missing key means prebook is off.
     */
    val isPrebookEnabled get() = featuresConfig["PREBOOK"]?.isEnable == true

    /**
     * serviceCategoryName is passed up as serviceCategoryTitle, so both names read the same value.
     */
    @Keep
    data class UnAvailableRidePreviewService(
        override val key: RidePreviewServiceKey,
        val serviceCategoryName: String,
        val unAvailableText: String,
        override val imageIconUrl: String,
        override val featuresConfig: HashMap<String, FeatureConfig>,
        override val welcomeScreen: List<RidePreviewWelcomeItem>,
        override val requestTitle: String,
        override val guide: Guide,
        override val currency: Currency,
        override val color: String,
        override val disclaimer: String?,
        override val requestOption: RidePreviewRequestOption?,
    ) : LegacyRidePreviewService(
        key = key,
        color = color,
        serviceCategoryTitle = serviceCategoryName,
        imageIconUrl = imageIconUrl,
        featuresConfig = featuresConfig,
        requestOption = requestOption,
        welcomeScreen = welcomeScreen,
        requestTitle = requestTitle,
        guide = guide,
        currency = currency,
        disclaimer = disclaimer
    )

    @Keep
    data class Guide(
        val autoShown: Boolean,
        val data: RidePreviewServiceGuide,
    ) : Serializable

    /**
     * welcomeScreen defaults to empty only for callers that omit it. The other lists have no
     * default and must be given.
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
        val pickupSuggestions: List<PickUpSuggestions>?,
        val destinationsLimit: Int,
        override val requestTitle: String,
        override val currency: Currency,
        override val color: String,
        override val disclaimer: String?,
        override val requestOption: RidePreviewRequestOption?,
        val subtitle: String?,
        val pickUpLocation: AddressWithLocation?,
        val dropOffLocations: List<AddressWithLocation>,
        val eta: ServiceETA?,
    ) : LegacyRidePreviewService(
        key = key,
        color = color,
        serviceCategoryTitle = serviceCategoryName,
        imageIconUrl = imageIconUrl,
        featuresConfig = featuresConfig,
        requestOption = requestOption,
        welcomeScreen = welcomeScreen,
        requestTitle = requestTitle,
        guide = guide,
        currency = currency,
        disclaimer = disclaimer
    ) {

        // Counts distinct passenger counts, not prices. For example, prices for 1, 1 and 2
        // passengers give two distinct counts, so this returns true. An empty or single-count list
        // returns false.
        fun hasMultiplePassengerCounts() =
            prices.distinctBy { it.numberOfPassengers }.size >= 2
    }

    companion object {
        // Picks the concrete subtype from the "isAvailable" flag of the JSON object.
        val serializer: i_2<LegacyRidePreviewService> =
            i_2 { jsonElement, _, context ->
                val asJsonObject = jsonElement.asJsonObject
                // Only the "isAvailable" flag chooses the subtype. If it is missing or null,
                // asBoolean fails on null and the whole read aborts; nothing falls back to
                // UnAvailableRidePreviewService.
                if (asJsonObject.get("isAvailable").asBoolean) context.deserialize<AvailableRidePreviewService>(
                    asJsonObject,
                    AvailableRidePreviewService::class.java
                )
                else context.deserialize<UnAvailableRidePreviewService>(
                    asJsonObject,
                    UnAvailableRidePreviewService::class.java
                )
            }
    }

    @Keep
    data class AddressWithLocation(
        val address: String,
        val location: Coordinates,
    ) : Serializable
}
