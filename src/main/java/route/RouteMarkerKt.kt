package route

import androidx.compose.runtime.Stable

/**
 * Rank of a point on a route: primary, secondary or tertiary. Kotlin form of RouteMarker.java,
 * whose objects Kotlin callers cannot use as values.
 */
@Stable
sealed interface RouteMarker {

    data object PrimaryRouteMarker : RouteMarker

    data object SecondaryRouteMarker : RouteMarker

    data object TertiaryRouteMarker : RouteMarker
}
