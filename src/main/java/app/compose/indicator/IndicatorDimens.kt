/*
 * Holds indicator measurements given at construction and returns each one unchanged through the
 * IndicatorDimensions getters.
 */
package app.compose.indicator

import androidx.compose.ui.unit.Dp

class IndicatorDimens(
    val indicatorStrokeWidth: Float,
    val indicatorTopPadding: Float,
    val indicatorIconSize: Float,
    val indicatorWidth: Dp,
): IndicatorDimensions {
    /**
     * The connector stroke reuses indicatorStrokeWidth, since there is no separate connector
     * value.
     */
    override fun indicatorConnectorStrokeWidth(): Float = indicatorStrokeWidth

    override fun indicatorTopPadding(): Float = indicatorTopPadding

    override fun indicatorIconSize(): Float = indicatorIconSize

    override fun indicatorWidth(): Dp = indicatorWidth
}
