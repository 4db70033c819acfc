/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

import android.graphics.Color

/** The colours of the route lines, set through [Builder]; an unset colour keeps its default. */
class RouteLineColorResources private constructor(
    val routeDefaultColor: Int,
    val routeCasingColor: Int,
    val routeLowCongestionColor: Int,
    val routeModerateCongestionColor: Int,
    val routeHeavyCongestionColor: Int,
    val routeSevereCongestionColor: Int,
    val routeUnknownCongestionColor: Int,
    val alternativeRouteDefaultColor: Int,
    val alternativeRouteCasingColor: Int,
    val alternativeRouteLowCongestionColor: Int,
    val alternativeRouteModerateCongestionColor: Int,
    val alternativeRouteHeavyCongestionColor: Int,
    val alternativeRouteSevereCongestionColor: Int,
    val alternativeRouteUnknownCongestionColor: Int,
    val routeLineTraveledColor: Int,
    val routeLineTraveledCasingColor: Int,
) {
    class Builder {
        private var routeDefaultColor = Color.parseColor("#56A8FB")
        private var routeCasingColor = Color.parseColor("#2F7AC6")
        private var routeLowCongestionColor = Color.parseColor("#56A8FB")
        private var routeModerateCongestionColor = Color.parseColor("#FF9500")
        private var routeHeavyCongestionColor = Color.parseColor("#FF4D4D")
        private var routeSevereCongestionColor = Color.parseColor("#8F2447")
        private var routeUnknownCongestionColor = Color.parseColor("#56A8FB")
        private var alternativeRouteDefaultColor = Color.parseColor("#8694A5")
        private var alternativeRouteCasingColor = Color.parseColor("#727E8D")
        private var alternativeRouteLowCongestionColor = Color.parseColor("#8694A5")
        private var alternativeRouteModerateCongestionColor = Color.parseColor("#BEA087")
        private var alternativeRouteHeavyCongestionColor = Color.parseColor("#B58281")
        private var alternativeRouteSevereCongestionColor = Color.parseColor("#B58281")
        private var alternativeRouteUnknownCongestionColor = Color.parseColor("#8694A5")
        private var routeLineTraveledColor = Color.TRANSPARENT
        private var routeLineTraveledCasingColor = Color.TRANSPARENT

        fun routeDefaultColor(color: Int) = apply { routeDefaultColor = color }
        fun routeCasingColor(color: Int) = apply { routeCasingColor = color }
        fun routeLowCongestionColor(color: Int) = apply { routeLowCongestionColor = color }
        fun routeModerateCongestionColor(color: Int) = apply { routeModerateCongestionColor = color }
        fun routeHeavyCongestionColor(color: Int) = apply { routeHeavyCongestionColor = color }
        fun routeSevereCongestionColor(color: Int) = apply { routeSevereCongestionColor = color }
        fun routeUnknownCongestionColor(color: Int) = apply { routeUnknownCongestionColor = color }
        fun alternativeRouteDefaultColor(color: Int) = apply { alternativeRouteDefaultColor = color }
        fun alternativeRouteCasingColor(color: Int) = apply { alternativeRouteCasingColor = color }
        fun alternativeRouteLowCongestionColor(color: Int) = apply { alternativeRouteLowCongestionColor = color }
        fun alternativeRouteModerateCongestionColor(color: Int) = apply { alternativeRouteModerateCongestionColor = color }
        fun alternativeRouteHeavyCongestionColor(color: Int) = apply { alternativeRouteHeavyCongestionColor = color }
        fun alternativeRouteSevereCongestionColor(color: Int) = apply { alternativeRouteSevereCongestionColor = color }
        fun alternativeRouteUnknownCongestionColor(color: Int) = apply { alternativeRouteUnknownCongestionColor = color }
        fun routeLineTraveledColor(color: Int) = apply { routeLineTraveledColor = color }
        fun routeLineTraveledCasingColor(color: Int) = apply { routeLineTraveledCasingColor = color }

        fun build() = RouteLineColorResources(
            routeDefaultColor, routeCasingColor, routeLowCongestionColor, routeModerateCongestionColor,
            routeHeavyCongestionColor, routeSevereCongestionColor, routeUnknownCongestionColor,
            alternativeRouteDefaultColor, alternativeRouteCasingColor, alternativeRouteLowCongestionColor,
            alternativeRouteModerateCongestionColor, alternativeRouteHeavyCongestionColor,
            alternativeRouteSevereCongestionColor, alternativeRouteUnknownCongestionColor,
            routeLineTraveledColor, routeLineTraveledCasingColor,
        )
    }
}
