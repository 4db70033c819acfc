package app.ride.ui
import torvavex.TorvaVexData

/**
 * Data class representing the currently selected service ride
 * preview (domain + Ui data).
 *
 * @property torvaVexData The domain data of the ride preview.
 * @property torvaVexServiceUiModel The UI model of the ride preview.
 */
data class SelectedServiceTorvaVex(
  val torvaVexData: TorvaVexData?,
  val torvaVexServiceUiModel: TorvaVexServiceUiModel?
)
