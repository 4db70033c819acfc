/*
 * Holds an x, y float pair, printed under the TooltipBoxPoint label.
 */
package app.tooltip

data class Point2(
    val x: Float,
    val y: Float,
) {
    override fun toString(): String = "TooltipBoxPoint(x=$x, y=$y)"
}
