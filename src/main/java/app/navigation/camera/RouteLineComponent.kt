/*
 * Draws navigation routes and maneuver arrows on a Mapbox map, and lets a tap near an alternative
 * route make it the primary one. New routes arrive through onRoutesChanged, pass as RouteLine
 * wrappers into RouteLineApi, and the drawing result is rendered by RouteLineView while the
 * primary route's geometry is published on selectedRouteGeometry. Route progress and
 * location-indicator moves update the traveled part of the line and the upcoming maneuver arrow.
 * The lazy options, API and view objects share one RouteLineOptions built from darkMode and
 * routeStyleConfig, so the first access fixes the styling. observeIndicatorPosition is paired with
 * destroy, and clearRouteLine removes the lines and arrows and then cancels pending route-line
 * work.
 */
package app.navigation.camera

import android.content.Context
import android.graphics.Color
import app.bellaza.presentation.ui.map.MapboxView
import app.map.style.RouteStyleConfig
import app.mapbox.listeners.RouteGroup
import app.navigation.customization.createRouteLineColorResources
import app.navigation.customization.createRouteLineResources
import app.navigation.customization.interpolateExpressionForZoom
import app.navigation.customization.withRouteLineBelowLayerIdWithTraffic
import com.mapbox.android.gestures.Utils
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import routes.RouteObserver
import app.routes.RoutesUpdatedResult
import map.style.FavoriteBottomSheetHeaderKt
import map.style.RouteLine
import map.style.RouteLineError
import map.style.RouteLineOptions
import map.style.RouteLineValue
import map.style.RouteSelection
import app.routeprogress.RouteWaypoint
import component.MapComponent
import recording.AlternativesData
import maneuver.ManeuverArrowApi
import maneuver.ManeuverView
import map.routearrow.options.RouteArrowOptions as ArrowOptions
import routing.RouteFinder
import routeline.RouteLineApi
import routeline.RouteLineView

class RouteLineComponent(
    val mapBoxView: MapboxView,
    val context: Context,
    val routeStyleConfig: RouteStyleConfig,
    val darkMode: Boolean,
) : RouteObserver, MapComponent {
    /**
     * Read only by onRouteSelected, which takes the leg index of the tapped alternative from it;
     * when this is null or has no entry for the route, routes are set without a leg index.
     */
    var alternativesData: AlternativesData? = null
    /**
     * routeLineView and routeLineApi both read this one lazily built RouteLineOptions, so they
     * share the same instance and styling.
     */
    private val routeLineOptionsLazy = lazy { createRouteLineOptions() }
    private val arrowOptionsLazy = lazy { createArrowOptions() }
    private val routeLineViewLazy = lazy { createRouteLineView() }
    private val routeLineApiLazy = lazy { createRouteLineApi() }
    private val maneuverArrowApiLazy = lazy { createManeuverArrowApi() }
    private val maneuverViewLazy = lazy { createManeuverView() }

    /**
     * Kept in a field so that destroy removes the same listener instance that
     * observeIndicatorPosition added.
     */
    private val indicatorListener = OnIndicatorPositionChangedListener { onIndicatorPositionChanged(it) }

    /**
     * Set after each route draw to the primary route's encoded geometry, or null when there is no
     * primary route or it has no geometry.
     */
    private val selectedRouteGeometryState = MutableStateFlow<String?>(null)
    val selectedRouteGeometry: StateFlow<String?> = selectedRouteGeometryState

    val routeLineApi: RouteLineApi by routeLineApiLazy
    val routeLineView: RouteLineView by routeLineViewLazy
    private val maneuverArrowApi: ManeuverArrowApi by maneuverArrowApiLazy
    private val arrowOptions: ArrowOptions by arrowOptionsLazy
    private val maneuverView: ManeuverView by maneuverViewLazy

    private val routeLineOptions: RouteLineOptions by routeLineOptionsLazy

    private fun createRouteLineOptions(): RouteLineOptions = buildRouteLineOptions(darkMode, routeStyleConfig)

    private fun createArrowOptions(): ArrowOptions = buildArrowOptions(darkMode, routeStyleConfig)

    private fun createRouteLineView(): RouteLineView = RouteLineView(routeLineOptions)

    private fun createRouteLineApi(): RouteLineApi = RouteLineApi(routeLineOptions)

    private fun createManeuverArrowApi(): ManeuverArrowApi = ManeuverArrowApi()

    private fun createManeuverView(): ManeuverView = ManeuverView(arrowOptions)

    /**
     * Lookup errors from selectRoute end here, so a tap away from every route leaves the routes
     * unchanged.
     */
    private fun ignoreSelectError(error: FavoriteBottomSheetHeaderKt) {
        // no-op
    }

    // Puts the selected route first so that it becomes the primary route.
    private fun onRouteSelected(
        routeLineApi: RouteLineApi,
        mapboxNavigation: RouteGroup,
        result: RouteSelection,
    ) {
        // Tapping the route that is already primary sends nothing to mapboxNavigation.
        if (result.navigationRoute != routeLineApi.getPrimaryNavigationRoute()) {
            val reOrderedRoutes = arrayListOf(result.navigationRoute)
            val legIndex = alternativesData?.alternatives?.get(result.navigationRoute.id)?.legIndex
            // The other routes keep their current order after the chosen one: with [A, B, C] and C
            // tapped, the new list is [C, A, B].
            routeLineApi.getNavigationRoutes().forEach { route ->
                if (route != result.navigationRoute) {
                    reOrderedRoutes.add(route)
                }
            }
            if (legIndex == null) {
                mapboxNavigation.setNavigationRoutes(reOrderedRoutes)
            } else {
                mapboxNavigation.setNavigationRoutes(reOrderedRoutes, legIndex)
            }
        }
    }

    /**
     * Runs on every indicator move; the traveled-line update is computed even when no style is
     * loaded, but it is only rendered when getStyle returns one.
     */
    private fun onIndicatorPositionChanged(point: Point) {
        val value = routeLineApi.updateTraveledRouteLine(point)
        mapBoxView.mapboxMap.getStyle()?.let { style ->
            routeLineView.renderRouteLineUpdate(style, value)
        }
    }

    private fun renderTraveledRouteUpdate(
        style: Style,
        result: Expected<RouteLineValue, RouteLineError>,
    ) {
        routeLineView.renderRouteLineUpdate(style, result)
    }

    /**
     * Runs from the setNavigationRouteLines callback, so getPrimaryNavigationRoute reads the
     * routes that were just set.
     */
    private fun renderRouteDraw(drawingResult: Expected<RouteLineValue, RouteLineError>) {
        val routeGeometry = routeLineApi.getPrimaryNavigationRoute()

        val geometry = routeGeometry?.directionsRoute?.geometry()
        updateSelectedRouteGeometry(geometry)

        mapBoxView.mapboxMap.getStyle()?.let { style ->
            routeLineView.renderRouteDrawData(style, drawingResult)
        }
    }

    private fun updateSelectedRouteGeometry(geometry: String?) {
        selectedRouteGeometryState.value = geometry
    }

    /**
     * Suspends until RouteLineApi hands back the clear value, then waits for the map style,
     * renders the cleared line, clears the arrows, and cancels both route-line objects only after
     * those renders have been issued.
     */
    suspend fun clearRouteLine() {
        // clear the route line from the map manually
        val value = suspendCancellableCoroutine { continuation ->
            routeLineApi.clearRouteLine { value ->
                continuation.resume(value)
            }
        }
        val style = mapBoxView.awaitMapStyle()
        routeLineView.renderClearRouteLineValue(style, value)

        val arrowsValue = maneuverArrowApi.clearArrows()
        maneuverView.render(style, arrowsValue)

        routeLineApi.cancel()
        routeLineView.cancel()
    }

    /**
     * Undoes observeIndicatorPosition; the traveled line stops following the indicator after this.
     */
    fun destroy() {
        mapBoxView.let { mapBoxView ->
            mapBoxView.mapView.location.removeOnIndicatorPositionChangedListener(
                indicatorListener,
            )
        }
    }

    /**
     * Hides the waypoint layer only when the style has it; the safe call also covers getLayer
     * returning null.
     */
    fun hideOriginAndDestinationMarkers(style: Style) {
        if (style.styleLayerExists("mapbox-navigation-waypoint-layer")) {
            val layer = style.getLayer("mapbox-navigation-waypoint-layer")
            layer?.visibility(Visibility.NONE)
        }
    }

    /**
     * Creates the route line layers on the given style through the lazily built view.
     */
    fun initialize(style: Style) {
        routeLineView.initializeLayers(style)
    }

    /**
     * Builds the maneuver arrow options from the style config, placed above the top-level route layer.
     *
     * @param darkMode Whether the arrow should use dark mode colors.
     */
    fun buildArrowOptions(
        darkMode: Boolean,
        routeStyleConfig: RouteStyleConfig,
    ): ArrowOptions {
        // Colors come from the dark or light config strings depending on darkMode;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val arrowOptionsBuilder = ArrowOptions.Builder(context)
            .withArrowShaftScalingExpression(interpolateExpressionForZoom(routeStyleConfig.arrow.shaftConfig.scale.default))
            .withArrowheadScalingExpression(interpolateExpressionForZoom(routeStyleConfig.arrow.headConfig.scale.default))
            .withArrowheadCasingScalingExpression(interpolateExpressionForZoom(routeStyleConfig.arrow.headConfig.scale.casing))
            .withArrowShaftCasingScalingExpression(interpolateExpressionForZoom(routeStyleConfig.arrow.shaftConfig.scale.casing))
            .withArrowheadCasingScalingExpression(interpolateExpressionForZoom(routeStyleConfig.arrow.headConfig.scale.casing))
            .withArrowColor(if (darkMode) Color.parseColor(routeStyleConfig.arrow.color.darkColor) else Color.parseColor(routeStyleConfig.arrow.color.lightColor))
            .withArrowCasingColor(if (darkMode) Color.parseColor(routeStyleConfig.arrow.casingColor.darkColor) else Color.parseColor(routeStyleConfig.arrow.casingColor.lightColor))

        // Puts the arrow layers above the top-level route layer so the route line does not cover
        // them.
        arrowOptionsBuilder.withAboveLayerId("mapbox-top-level-route-layer")

        val routeArrowOptions = arrowOptionsBuilder.build()

        return routeArrowOptions
    }

    /**
     * Builds the route line options from the style config, with the vanishing route line enabled.
     *
     * @param darkMode Passed on to the route line color resources.
     */
    fun buildRouteLineOptions(darkMode: Boolean, routeStyleConfig: RouteStyleConfig): RouteLineOptions {
        val primaryRouteColor = routeStyleConfig.line.primaryRoute.color
        val alternativeRouteColor = routeStyleConfig.line.alternativeRoute.color
        // The traveled color goes into the color resources together with the primary and
        // alternative colors.
        val routeLineResources = createRouteLineResources(
            createRouteLineColorResources(darkMode, routeStyleConfig.line.traveledColor, primaryRouteColor, alternativeRouteColor),
            routeStyleConfig.line.primaryRoute,
            routeStyleConfig.line.alternativeRoute,
        )

        // The vanishing route line is enabled here, which the traveled-line updates in
        // onIndicatorPositionChanged and onRouteProgressChanged work with.
        val options =
            RouteLineOptions.Builder(context)
                .withRouteLineResources(routeLineResources)
                .withVanishingRouteLineEnabled(true)

        return options
            .withRouteLineBelowLayerIdWithTraffic()
            .build()
    }

    /**
     * Starts calling onIndicatorPositionChanged through the shared indicatorListener on each
     * indicator move.
     */
    fun observeIndicatorPosition() {
        mapBoxView.let { mapBoxView ->
            mapBoxView.mapView.location.addOnIndicatorPositionChangedListener(
                indicatorListener,
            )
        }
    }

    /**
     * Does nothing until a style is loaded.
     */
    override fun onRouteProgressChanged(routeProgress: RouteWaypoint) {
        mapBoxView.mapboxMap.getStyle()?.let { style ->
            routeLineApi.updateWithRouteProgress(routeProgress) { result: Expected<RouteLineValue, RouteLineError> ->
                renderTraveledRouteUpdate(
                    style,
                    result,
                )
            }
            // The arrow is only updated while the maneuver layer is visible, so arrows hidden by
            // toggleRouteArrowVisibility(false) stay hidden as progress changes.
            if (maneuverView.getVisibility(style) != Visibility.NONE) {
                val result = maneuverArrowApi.addUpcomingManeuverArrow(routeProgress)
                maneuverView.renderManeuverUpdate(style, result)
            }
        }
    }

    override fun onRoutesChanged(result: RoutesUpdatedResult) {
        // Each route is wrapped as RouteLine(route, null) before being handed to
        // setNavigationRouteLines.
        val routeLines = result.navigationRoutes.map { RouteLine(it, null) }
        routeLineApi.setNavigationRouteLines(routeLines) { value ->
            renderRouteDraw(value)
        }
    }

    /**
     * Uses the routeLineApi argument, not the field, both for finding the closest route and for
     * reordering.
     */
    suspend fun selectRoute(
        mapboxNavigation: RouteGroup,
        point: Point,
        routeLineApi: RouteLineApi,
    ) {
        // The tap point and routeOffsetPx are passed to RouteFinder.findClosestRoute as the tap
        // tolerance.
        mapBoxView.mapboxMap.let { mapboxMap ->
            val result = RouteFinder.findClosestRoute(
                routeLineApi,
                point,
                mapboxMap,
                routeOffsetPx,
            )

            // An error goes to ignoreSelectError; a found route goes to onRouteSelected.
            result.fold(
                { error -> ignoreSelectError(error) },
                { onRouteSelected(routeLineApi, mapboxNavigation, it) },
            )
        }
    }

    /**
     * Does nothing when no style is loaded; otherwise renders the show or hide value from
     * ManeuverArrowApi.
     */
    fun toggleRouteArrowVisibility(visible: Boolean) {
        mapBoxView.mapboxMap.getStyle()?.let { style ->
            if (visible) {
                maneuverView.render(style, maneuverArrowApi.showManeuverArrow())
            } else {
                maneuverView.render(style, maneuverArrowApi.hideManeuverArrow())
            }
        }
    }

    /**
     * 30 dp converted to pixels at construction time, so it stays fixed for this instance.
     */
    private val routeOffsetPx: Float = Utils.dpToPx(30f)
}
