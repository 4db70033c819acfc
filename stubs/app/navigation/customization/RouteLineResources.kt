/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.navigation.customization

import com.mapbox.maps.extension.style.expressions.generated.Expression
import map.style.RouteLineColorResources

/** The colours and the zoom-dependent widths of the route lines; an unset width stays null. */
class RouteLineResources private constructor(
    val routeLineColorResources: RouteLineColorResources,
    val routeLineScaleExpression: Expression?,
    val routeCasingLineScaleExpression: Expression?,
    val routeTrafficLineScaleExpression: Expression?,
    val alternativeRouteLineScaleExpression: Expression?,
    val alternativeRouteCasingLineScaleExpression: Expression?,
    val alternativeRouteTrafficLineScaleExpression: Expression?,
) {
    class Builder {
        private var colors: RouteLineColorResources = RouteLineColorResources.Builder().build()
        private var routeLine: Expression? = null
        private var routeCasing: Expression? = null
        private var routeTraffic: Expression? = null
        private var alternativeLine: Expression? = null
        private var alternativeCasing: Expression? = null
        private var alternativeTraffic: Expression? = null

        fun routeLineColorResources(resources: RouteLineColorResources) = apply { colors = resources }
        fun routeLineScaleExpression(expression: Expression) = apply { routeLine = expression }
        fun routeCasingLineScaleExpression(expression: Expression) = apply { routeCasing = expression }
        fun routeTrafficLineScaleExpression(expression: Expression) = apply { routeTraffic = expression }
        fun alternativeRouteLineScaleExpression(expression: Expression) = apply { alternativeLine = expression }
        fun alternativeRouteCasingLineScaleExpression(expression: Expression) = apply { alternativeCasing = expression }
        fun alternativeRouteTrafficLineScaleExpression(expression: Expression) = apply { alternativeTraffic = expression }

        fun build() = RouteLineResources(
            colors, routeLine, routeCasing, routeTraffic, alternativeLine, alternativeCasing, alternativeTraffic,
        )
    }
}
