/*
 * Checks two cell readings for equality on every field except timestamp.
 */
package app.cell.model

fun areCellTowersDataEqual(cell1: CellTowerData, cell2: CellTowerData): Boolean {
    // Nullable fields match when both are null, and signalStrength must match as an exact Double.
    return cell1.isRegistered == cell2.isRegistered &&
            cell1.cellId == cell2.cellId &&
            cell1.locationAreaCode == cell2.locationAreaCode &&
            cell1.mobileCountryCode == cell2.mobileCountryCode &&
            cell1.mobileNetworkCode == cell2.mobileNetworkCode &&
            cell1.signalStrength == cell2.signalStrength &&
            cell1.radioType == cell2.radioType
}
