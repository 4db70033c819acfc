package app.ride.ui

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.datastore.RidePreviewReceiverInfo

/**
 * Colours and icon URLs stay raw strings. Request description, receiver info and passenger count
 * may be null when not configured.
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
    val passengerCountConfig: PassengerCountConfigUiModel?,
)
