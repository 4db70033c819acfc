package route

import androidx.compose.runtime.Immutable

/**
 * One row of a route list: its marker, label, optional end action and row kind.
 */
@Immutable
data class RouteConfig(
    val routeMarker: RouteMarker,
    val label: RouteLabel,
    val action: RouteActionStyle?,
    val rowType: RowType,
)
