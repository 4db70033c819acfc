/*
 * Pairs a ride preview's data with its service UI model, either of which may be null.
 */
package ridepreview

data class SelectedServiceRidePreview(
  val ridePreviewData: RidePreviewData?,
  val ridePreviewServiceUiModel: RidePreviewServiceUiModel?,
)
