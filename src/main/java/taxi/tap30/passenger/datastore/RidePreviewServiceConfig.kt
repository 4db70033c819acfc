/*
 * Describes one service category of the ride-preview config, as held in
 * RidePreviewServicesConfig.serviceCategories. It covers display text, colour and icons, the
 * guide, feature flags for single and multi-destination rides, the destination limit and
 * passenger-count options.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.PassengerCountConfig

/**
 * Each SerializedName equals its property name, so a renamed property keeps its JSON key. Only
 * requestDescription, receiverInfo and passengerCountConfig are nullable, and a present
 * receiverInfo marks a service that needs the receiver's details.
 */
@Keep
data class RidePreviewServiceConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("categoryType")
    val categoryType: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("requestTitle")
    val requestTitle: String,
    @SerializedName("guide")
    val guide: RidePreviewServiceGuide,
    @SerializedName("mapCarIconUrl")
    val mapCarIconUrl: String,
    @SerializedName("featuresConfig")
    val featuresConfig: RidePreviewServiceFeaturesConfig,
    @SerializedName("requestDescription")
    val requestDescription: RidePreviewRequestDescription?,
    @SerializedName("receiverInfo")
    val receiverInfo: RidePreviewReceiverInfo?,
    @SerializedName("destinationsLimit")
    val destinationsLimit: Int,
    @SerializedName("safetyAvailability")
    val safetyAvailability: Boolean,
    @SerializedName("passengerCountConfig")
    val passengerCountConfig: PassengerCountConfig?,
)
