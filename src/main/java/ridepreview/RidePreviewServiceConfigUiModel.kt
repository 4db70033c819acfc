/*
 * Bundles what the ride preview needs about one service: labels, colors, icons, guide, feature
 * settings, destination limit, safety availability and optional request details.
 */
package ridepreview

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.datastore.RidePreviewReceiverInfo

/**
 * The description, receiver info and passenger count config are nullable; equality across all
 * fields lets Compose skip unchanged recompositions.
 */
@Stable
data class RidePreviewServiceConfigUiModel(
    val title: String,
    val categoryType: String,
    val color: String,
    val iconUrl: String,
    val requestTitle: String,
    val guide: RidePreviewServiceGuideUiModel,
    val mapCarIconUrl: String,
    val featuresConfig: RidePreviewServiceFeaturesConfigUiModel,
    val requestDescription: RidePreviewRequestDescriptionUiModel?,
    val receiverInfo: RidePreviewReceiverInfo?,
    val destinationsLimit: Int,
    val safetyAvailability: Boolean,
    val passengerCountConfig: PassengerCountConfigUiModel?
)
