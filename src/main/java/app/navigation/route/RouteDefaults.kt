package app.navigation.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.indicator.IndicatorDimens
import app.compose.indicator.IndicatorDimensions
import app.navigation.route.colors.RouteIndicatorColors
import app.theme2.GalrotixTheme

/**
 * Kotlin form of RouteDefaults.java (whose composable methods take the Composer explicitly and
 * cannot be called from Kotlin): the default colours and sizes of a route list.
 */
object RouteDefaults {

    /**
     * The four icon colours use the secondary content colour; the connector uses the primary border
     * colour. The theme is read during composition, so the result follows theme changes.
     */
    @Composable
    fun defaultColors(): RouteIndicatorColors = RouteIndicatorColors(
        GalrotixTheme.colors.content.secondary,
        GalrotixTheme.colors.content.secondary,
        GalrotixTheme.colors.content.secondary,
        GalrotixTheme.colors.content.secondary,
        GalrotixTheme.colors.border.primary,
    )

    /**
     * Stroke width, top padding and icon size are converted to pixels with the current density;
     * the indicator width stays in Dp.
     */
    @Composable
    fun defaultSizes(): IndicatorDimensions = with(LocalDensity.current) {
        IndicatorDimens(2.dp.toPx(), 12.dp.toPx(), 24.dp.toPx(), 64.dp)
    }
}
