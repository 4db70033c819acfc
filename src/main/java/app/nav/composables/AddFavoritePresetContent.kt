/*
 * Starts the add-favorite nav graph filled in ahead of time with a location and a favorite type.
 * Both values come from the preset route through its extension helpers.
 */
package app.nav.composables

import addfavorite.AddFavoriteNavGraph
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import navargs.ArgumentHolder
import route.AddFavoritePresetRoute
import route.getFavoriteType
import route.getLocation
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto
import taxi.tap30.passenger.domain.util.deeplink.AddFavoritePresetData

object AddFavoritePresetContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        argument: ArgumentHolder<AddFavoritePresetRoute>
    ) {
        // Only presetData is set on the input object, and data keeps its default. This is what
        // sets this entry apart from the with-data one.
        AddFavoriteNavGraph(
            nto = AddFavoriteNto(
                presetData = AddFavoritePresetData(
                    location = argument.argument.getLocation(),
                    favoriteType = argument.argument.getFavoriteType()
                )
            )
        )
    }
}
