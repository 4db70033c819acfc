/*
 * Groups a list of cell tower readings with a repeat count that defaults to zero.
 */
package app.location.scan

data class CellTowersInfo(
    val cellTowers: List<CellTower>,
    val repeatedCount: Int = 0,
) {
    companion object {
        val mock = CellTowersInfo(cellTowers = emptyList(), repeatedCount = 0)
    }
}
