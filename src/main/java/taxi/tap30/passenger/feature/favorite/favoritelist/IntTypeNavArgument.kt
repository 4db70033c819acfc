/*
 * Configures a navigation argument builder so the argument is typed as an Int.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntTypeNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
