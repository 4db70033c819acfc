package app.navigation.route.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import route.RouteMarker

/**
 * Colours of a route list's indicator column: one icon colour per route marker, one for a row
 * without a marker kind, and the colour of the connector lines between the icons.
 */
@Immutable
class RouteIndicatorColors(
    private val primaryIndicatorColor: Color,
    private val secondaryIndicatorColor: Color,
    private val tertiaryIndicatorColor: Color,
    private val defaultIndicatorColor: Color,
    private val connectorColor: Color,
) {
    fun indicatorColor(marker: RouteMarker): Color = when (marker) {
        is RouteMarker.PrimaryRouteMarker -> primaryIndicatorColor
        is RouteMarker.SecondaryRouteMarker -> secondaryIndicatorColor
        is RouteMarker.TertiaryRouteMarker -> tertiaryIndicatorColor
        else -> defaultIndicatorColor
    }

    fun indicatorConnectorColor(): Color = connectorColor

    /** A copy whose primary (brand) indicator colour is [brand]; the other colours stay. */
    fun copy(brand: Color = primaryIndicatorColor): RouteIndicatorColors = RouteIndicatorColors(
        brand, secondaryIndicatorColor, tertiaryIndicatorColor, defaultIndicatorColor, connectorColor,
    )
}
