/*
 * Pairs the routes with the selected index to serve as the transform for combine.
 */
package app.bellaza.routing

import app.navigation10.RoutesModel

internal fun routeCombineFunction(routes: RoutesModel, selectedIndex: Int): Pair<RoutesModel, Int> {
    return routes to selectedIndex
}
