/*
 * One observed cell reading; network codes and signal strength may be null, but cellId never is.
 */
package app.cell.model

data class CellTowerData(
    val isRegistered: Boolean,
    val cellId: Long,
    val locationAreaCode: Long?,
    val mobileCountryCode: Long?,
    val mobileNetworkCode: Long?,
    val signalStrength: Double?,
    val radioType: RadioType,
    val timestamp: Long
)
