/*
 * Groups cell readings with a repeat counter that defaults to zero.
 */
package app.cell.model

data class CellTowersInfo(
    val cellTowersData: List<CellTowerData>,
    val repeatedCount: Int = 0
)
