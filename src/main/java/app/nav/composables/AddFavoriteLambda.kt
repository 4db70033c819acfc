/*
 * Turns a preset-favorite route into the add-favorite flow. It reads the location and favorite
 * type from the route's argument, wraps them in AddFavoritePresetData inside an AddFavoriteNto,
 * and passes that to AddFavoriteNavGraph, so the graph opens with those values already set.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import addfavorite.navgraph.AddFavoriteNavGraph
import app.compose.pair.RouteStack
import app.navigation.args.AddPresetFavoriteScreenRoute
import app.navigation.args.getFavoriteType
import app.navigation.args.getLocation
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto
import taxi.tap30.passenger.domain.util.deeplink.AddFavoritePresetData

@Composable
fun AnimatedContentScope.AddFavoriteLambda(route: RouteStack<AddPresetFavoriteScreenRoute>) {

    val location = route.argument.getLocation()
    val favoriteType = route.argument.getFavoriteType()

    AddFavoriteNavGraph(
        cto = AddFavoriteNto(
            presetData = AddFavoritePresetData(
                location = location,
                favoriteType = favoriteType,
            )
        )
    )

}
