/*
 * Immutable contract supplying four float sizes: connector stroke width, icon size, top padding
 * and width.
 */
package app.compose.indicator;

import androidx.compose.runtime.Immutable;

@Immutable
public interface IndicatorDimensions {
    float indicatorConnectorStrokeWidth();

    float indicatorIconSize();

    float indicatorTopPadding();

    float indicatorWidth_D9Ej5fM();
}
