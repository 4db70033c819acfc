/*
 * Turns style configs into route-line color resources, route-line scale resources and
 * maneuver-arrow options. Colors are picked per theme from each config entry's dark or light
 * string and parsed with Color.parseColor. Widths become linear interpolate-by-zoom expressions
 * built from (zoom, value) pairs by interpolateExpressionForZoom. The output of
 * createRouteLineColorResources is passed into createRouteLineResources, which adds six scale
 * expressions.
 */
package app.navigation.customization

import android.content.Context
import android.graphics.Color
import app.buildings.RouteArrowView
import app.buildings.routeArrow
import app.map.style.ArrowConfig
import app.map.style.RouteColorConfig
import app.map.style.RouteConfig
import app.map.style.TraveledColorConfig
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression
import map.routearrow.RouteArrowApi
import map.routearrow.options.RouteArrowOptions
import map.style.RouteLineColorResources
import map.style.RouteLineOptions
import app.navigation.customization.RouteLineResources

/**
 * Fills one builder in three passes, for primary, alternative and traveled colors. Each pass calls
 * differently named setters, so the pass order does not change the result. A color string that
 * Color.parseColor cannot read throws IllegalArgumentException before build runs.
 */
fun createRouteLineColorResources(
    isDark: Boolean,
    traveledColorConfig: TraveledColorConfig,
    primaryRouteColorConfig: RouteColorConfig,
    alternativeRouteColorConfig: RouteColorConfig
): RouteLineColorResources = RouteLineColorResources.Builder().run {
    // Create the route color resources for the initial route
    primaryRouteColors(primaryRouteColorConfig, isDark)
    // Create the route color resources for the alternative routes
    alternativeRouteColors(isDark, alternativeRouteColorConfig)
    // Create the traveled route line colors
    traveledRouteColors(isDark, traveledColorConfig)
    // build is the last expression of run, so the finished RouteLineColorResources is what this
    // function returns.
    build()
}

/**
 * Builds the route line resources with zoom-interpolated scales for the primary and alternative routes
 */
fun createRouteLineResources(
    routeLineColorResources: RouteLineColorResources,
    primaryRouteConfig: RouteConfig,
    alternativeRouteConfig: RouteConfig
): RouteLineResources = RouteLineResources
    .Builder()
    .routeLineColorResources(routeLineColorResources)
    .routeLineScaleExpression(interpolateExpressionForZoom(primaryRouteConfig.scale.default))
    .routeCasingLineScaleExpression(interpolateExpressionForZoom(primaryRouteConfig.scale.casing))
    .routeTrafficLineScaleExpression(interpolateExpressionForZoom(primaryRouteConfig.scale.traffic))
    .alternativeRouteLineScaleExpression(interpolateExpressionForZoom(alternativeRouteConfig.scale.default))
    .alternativeRouteCasingLineScaleExpression(interpolateExpressionForZoom(alternativeRouteConfig.scale.casing))
    .alternativeRouteTrafficLineScaleExpression(interpolateExpressionForZoom(alternativeRouteConfig.scale.traffic))
    .build()

/**
 * Creates the route arrow with the scales and colors from [arrowConfig]
 */
fun RouteArrowApi.customizedRouteArrow(mapview: MapView, context: Context, isDark: Boolean, arrowConfig: ArrowConfig) =
    routeArrow(mapview) { routeArrowConfigurer(context, isDark, arrowConfig, this) }

/**
 * Bridges the routeArrow lambda, whose receiver is the RouteArrowView, to the extension below, so
 * the view's options are replaced inside that callback.
 */
private fun routeArrowConfigurer(context: Context, isDark: Boolean, arrowConfig: ArrowConfig, routeArrowView: RouteArrowView) =
    routeArrowView.configureRouteArrow(context, isDark, arrowConfig)

private fun RouteArrowView.configureRouteArrow(context: Context, isDark: Boolean, arrowConfig: ArrowConfig) {
    // with returns its last expression, so options receives the built RouteArrowOptions. Every
    // shaft and head scale is a zoom expression built from the config's (zoom, value) pairs.
    options = with(RouteArrowOptions.Builder(context)) {
        withArrowShaftScalingExpression(interpolateExpressionForZoom(arrowConfig.shaftConfig.scale.default))
        withArrowheadScalingExpression(interpolateExpressionForZoom(arrowConfig.headConfig.scale.default))
        withArrowheadCasingScalingExpression(interpolateExpressionForZoom(arrowConfig.headConfig.scale.casing))
        withArrowShaftCasingScalingExpression(interpolateExpressionForZoom(arrowConfig.shaftConfig.scale.casing))
        withArrowheadCasingScalingExpression(interpolateExpressionForZoom(arrowConfig.headConfig.scale.casing))
        // Fill and casing each take the dark or light string of their own config entry by isDark,
        // with no swap, unlike the traveled colors.
        withArrowColor(if (isDark) Color.parseColor(arrowConfig.color.darkColor) else Color.parseColor(arrowConfig.color.lightColor))
        withArrowCasingColor(if (isDark) Color.parseColor(arrowConfig.casingColor.darkColor) else Color.parseColor(arrowConfig.casingColor.lightColor))
        // Stacks the arrow layers above the style layer with this fixed id.
        withAboveLayerId("mapbox-top-level-route-layer")
        build()
    }
}

/**
 * Sets the traveled route line colors; the dark theme uses the config's light colors and vice versa
 */
private fun RouteLineColorResources.Builder.traveledRouteColors(isDark: Boolean, traveledColorConfig: TraveledColorConfig) = apply {
    // For example, with isDark false the traveled casing is parsed from casingColor.darkColor.
    routeLineTraveledColor(if (isDark) Color.parseColor(traveledColorConfig.defaultColor.lightColor) else Color.parseColor(traveledColorConfig.defaultColor.darkColor))
    routeLineTraveledCasingColor(if (isDark) Color.parseColor(traveledColorConfig.casingColor.lightColor) else Color.parseColor(traveledColorConfig.casingColor.darkColor))
}

/**
 * Sets the route line colors for the alternative routes
 */
private fun RouteLineColorResources.Builder.alternativeRouteColors(isDark: Boolean, routeColorConfig: RouteColorConfig) = apply {
    // Uses the same dark/light selection as the primary route, reading the seven entries of a
    // separate RouteColorConfig into the alternative-route setters.
    alternativeRouteDefaultColor(if (isDark) Color.parseColor(routeColorConfig.defaultColor.darkColor) else Color.parseColor(routeColorConfig.defaultColor.lightColor))
    alternativeRouteCasingColor(if (isDark) Color.parseColor(routeColorConfig.casingColor.darkColor) else Color.parseColor(routeColorConfig.casingColor.lightColor))
    alternativeRouteLowCongestionColor(if (isDark) Color.parseColor(routeColorConfig.lowCongestion.darkColor) else Color.parseColor(routeColorConfig.lowCongestion.lightColor))
    alternativeRouteModerateCongestionColor(if (isDark) Color.parseColor(routeColorConfig.moderateCongestion.darkColor) else Color.parseColor(routeColorConfig.moderateCongestion.lightColor))
    alternativeRouteHeavyCongestionColor(if (isDark) Color.parseColor(routeColorConfig.heavyCongestion.darkColor) else Color.parseColor(routeColorConfig.heavyCongestion.lightColor))
    alternativeRouteSevereCongestionColor(if (isDark) Color.parseColor(routeColorConfig.severeCongestion.darkColor) else Color.parseColor(routeColorConfig.severeCongestion.lightColor))
    alternativeRouteUnknownCongestionColor(if (isDark) Color.parseColor(routeColorConfig.unknownCongestion.darkColor) else Color.parseColor(routeColorConfig.unknownCongestion.lightColor))
}

/**
 * Maps each of the seven entries (default, casing and five congestion levels) to its primary-route
 * setter. Only the string that matches isDark is parsed, so a malformed string for the other theme
 * fails only when that theme is built.
 */
private fun RouteLineColorResources.Builder.primaryRouteColors(routeColorConfig: RouteColorConfig, isDark: Boolean) = apply {
    routeDefaultColor(if (isDark) Color.parseColor(routeColorConfig.defaultColor.darkColor) else Color.parseColor(routeColorConfig.defaultColor.lightColor))
    routeCasingColor(if (isDark) Color.parseColor(routeColorConfig.casingColor.darkColor) else Color.parseColor(routeColorConfig.casingColor.lightColor))
    routeLowCongestionColor(if (isDark) Color.parseColor(routeColorConfig.lowCongestion.darkColor) else Color.parseColor(routeColorConfig.lowCongestion.lightColor))
    routeModerateCongestionColor(if (isDark) Color.parseColor(routeColorConfig.moderateCongestion.darkColor) else Color.parseColor(routeColorConfig.moderateCongestion.lightColor))
    routeHeavyCongestionColor(if (isDark) Color.parseColor(routeColorConfig.heavyCongestion.darkColor) else Color.parseColor(routeColorConfig.heavyCongestion.lightColor))
    routeSevereCongestionColor(if (isDark) Color.parseColor(routeColorConfig.severeCongestion.darkColor) else Color.parseColor(routeColorConfig.severeCongestion.lightColor))
    routeUnknownCongestionColor(if (isDark) Color.parseColor(routeColorConfig.unknownCongestion.darkColor) else Color.parseColor(routeColorConfig.unknownCongestion.lightColor))
}

/**
 * Produces interpolate(linear, zoom, stops) from the (zoom, value) pairs in list order. For
 * [(10.0, 1.0), (16.0, 2.0)], the value at zoom 13 is 1.5, and under the style spec it holds at
 * 1.0 below zoom 10 and at 2.0 above zoom 16. Pairs must be given in ascending zoom order, because
 * they are not sorted here.
 */
fun interpolateExpressionForZoom(minMaxZoomValue: List<Pair<Double, Double>>) = Expression.interpolate {
    addZoomStops(minMaxZoomValue)
}

private fun Expression.InterpolatorBuilder.addZoomStops(minMaxZoomValues: List<Pair<Double, Double>>) {
    // The interpolation type and its input must come before the stops in the expression, which is
    // why linear() and zoom() precede the loop.
    linear()
    zoom()
    // Each pair is destructured into a zoom key and an output value and emitted as exactly one
    // stop.
    minMaxZoomValues.forEach { (key, value) ->
        stop {
            addZoomStop(key, value)
        }
    }
}

/**
 * A stop is two literals in sequence, the zoom key first and then the output. Reversing them would
 * make the output value the interpolation key.
 */
private fun Expression.ExpressionBuilder.addZoomStop(zoom: Double, value: Double) {
    literal(zoom)
    literal(value)
}

/**
 * Places the route line below the style layer with this fixed id and returns the same builder for
 * chaining.
 */
fun RouteLineOptions.Builder.withRouteLineBelowLayerIdWithTraffic(): RouteLineOptions.Builder =
    withRouteLineBelowLayerId("poi-neo-attraction")
