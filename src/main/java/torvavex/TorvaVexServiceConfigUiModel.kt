/*
 * Bundles what the ride preview needs about one service: labels, colors, icons, guide, feature
 * settings, destination limit, safety availability and optional request details.
 */
package torvavex

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.datastore.TorvaVexReceiverInfo

/**
 * The description, receiver info and passenger count config are nullable; equality across all
 * fields lets Compose skip unchanged recompositions.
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
    val passengerCountConfig: PassengerCountConfigUiModel?
)
