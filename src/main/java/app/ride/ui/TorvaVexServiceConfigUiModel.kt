package app.ride.ui

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo

/**
 * Colours and icon URLs stay raw strings. Request description, receiver info and passenger count
 * may be null when not configured.
 */
@Stable
data class TorvaVexServiceConfigUiModel(
    val title: String,
    val categoryType: String,
    val color: String,
    val iconUrl: String,
    val requestTitle: String,
    val guide: TorvaVexServiceGuideUiModel,
    val mapCarIconUrl: String,
    val featuresConfig: TorvaVexServiceFeaturesConfigUiModel,
    val requestDescription: TorvaVexRequestDescriptionUiModel?,
    val receiverInfo: TorvaVexReceiverInfo?,
    val destinationsLimit: Int,
    val safetyAvailability: Boolean,
    val passengerCountConfig: PassengerCountConfigUiModel?,
)
