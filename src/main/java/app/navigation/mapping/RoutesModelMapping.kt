/*
 * Converts the app's own route model into Mapbox Directions objects so the navigator can use them.
 * toNavigationRoutes wraps each converted route in a PreviewRoute, and the conversion walks down
 * the tree from route to legs to steps to maneuver, with one private builder function per level.
 * Fields that are not passed to a builder are not carried over.
 */
package app.navigation.mapping

import app.navigation10.LegStep
import app.navigation10.LegStepManeuver
import app.navigation10.NavigationRoute
import app.navigation10.RouteLeg2
import app.navigation10.RoutesModel
import app.routing.PreviewRoute
import app.routing.RouteWaypoints
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.api.directions.v5.models.RouteLeg
import com.mapbox.api.directions.v5.models.StepManeuver
import com.mapbox.api.directions.v5.models.LegStep as DirectionsLegStep

/**
 * The navigator's routes for this response, in the response's order (the first is the primary
 * route). Each route is identified by the response uuid and its index.
 */
fun RoutesModel.toNavigationRoutes(): List<PreviewRoute> =
    routes.mapIndexed { index, route ->
        PreviewRoute(
            directionsRoute = route.toDirectionsRoute(),
            routeOptions = null,
            origin = RouteWaypoints.Default(),
            responseUuid = uuid,
            routeIndex = index,
        )
    }

/**
 * Legs keep their order in the list, and each goes through toRouteLeg.
 */
fun NavigationRoute.toDirectionsRoute(): DirectionsRoute =
    DirectionsRoute.builder()
        .distance(distance)
        .duration(duration)
        .geometry(geometry)
        .weight(weight)
        .weightName(weightName)
        .legs(legs.map { it.toRouteLeg() })
        .build()

/**
 * Only distance, duration, summary and the converted steps are copied onto the leg.
 */
private fun RouteLeg2.toRouteLeg(): RouteLeg =
    RouteLeg.builder()
        .distance(distance)
        .duration(duration)
        .summary(summary)
        .steps(steps.map { it.toDirectionsLegStep() })
        .build()

/**
 * Step fields are copied one to one, and the nested maneuver is converted by toStepManeuver.
 */
private fun LegStep.toDirectionsLegStep(): DirectionsLegStep =
    DirectionsLegStep.builder()
        .distance(distance)
        .duration(duration)
        .name(name)
        .geometry(geometry)
        .drivingSide(drivingSide)
        .mode(mode)
        .rotaryName(rotaryName)
        .weight(weight)
        .maneuver(maneuver.toStepManeuver())
        .build()

private fun LegStepManeuver.toStepManeuver(): StepManeuver =
    StepManeuver.builder()
        // The location is [longitude, latitude], as in the directions response.
        .rawLocation(location.toDoubleArray())
        .bearingBefore(bearingBefore.toDouble())
        .bearingAfter(bearingAfter.toDouble())
        .instruction(instruction)
        .type(type)
        .modifier(modifier)
        .exit(exit)
        .build()
