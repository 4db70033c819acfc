/*
 * Builds a MapboxModel from a RoutesModel by copying code and uuid and rebuilding each route in
 * order, with legs converted through toLeg; toNavigationRoutes encodes this result to JSON.
 */
package app.navigation5

import app.map.model.MapboxModel
import app.map.model.Route as Route2
import map.convert.toLeg
import app.navigation10.RoutesModel

fun RoutesModel.toMapboxModel() = MapboxModel(
    code = code,
    routes = routes.map { route ->
        Route2(
            distance = route.distance,
            duration = route.duration,
            legs = route.legs.map { leg ->
                leg.toLeg()
            },
            weight = route.weight,
            weightName = route.weightName,
            geometry = route.geometry
        )
    },
    uuid = uuid
)
