/*
 * Indicator sizes: three plain Float values and a width in Dp.
 */
package app.compose.indicator

import androidx.compose.ui.unit.Dp

interface IndicatorDimensions {
    fun indicatorConnectorStrokeWidth(): Float

    fun indicatorIconSize(): Float

    fun indicatorTopPadding(): Float

    fun indicatorWidth(): Dp
}
