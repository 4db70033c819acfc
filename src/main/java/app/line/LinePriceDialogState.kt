/*
 * Contract for deciding, per ride id, whether the line-price finalization dialog may appear.
 */
package app.line

interface LinePriceDialogState {
      fun canShowLinePriceFinalizationDialog(rideId: String): Boolean
      fun linePriceFinalizationDialogIsShown(rideId: String)
      fun setUncertainPriceLine(rideId: String)
}
