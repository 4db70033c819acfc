/*
 * Pairs a ride preview's data with its service UI model, either of which may be null.
 */
package torvavex

data class SelectedServiceTorvaVex(
  val torvaVexData: TorvaVexData?,
  val torvaVexServiceUiModel: TorvaVexServiceUiModel?,
)
