/*
 * One grid row: its cards plus a RowType naming the layout.
 */
package app.superservice

data class ServiceGridRow(
        val superAppComponents: List<SuperServiceCard>,
        val type: RowType) {
    /**
     * Nothing here ties the card count to the chosen type.
     */
    enum class RowType {
        TwoLarge, TwoAverage, ThreeCombined, ThreeAverage, FourSmall, CAROUSEL, Unknown
    }
}
