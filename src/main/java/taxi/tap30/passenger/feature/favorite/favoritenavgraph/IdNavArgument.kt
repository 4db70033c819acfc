/*
 * Argument-builder callback that sets the built navigation argument's type to integer.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object IdNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.IntType
    }
}
