package app.ride.ui
import ridepreview.RidePreviewData

/**
 * Data class representing the currently selected service ride
 * preview (domain + Ui data).
 *
 * @property ridePreviewData The domain data of the ride preview.
 * @property ridePreviewServiceUiModel The UI model of the ride preview.
 */
data class SelectedServiceRidePreview(
  val ridePreviewData: RidePreviewData?,
  val ridePreviewServiceUiModel: RidePreviewServiceUiModel?
)
