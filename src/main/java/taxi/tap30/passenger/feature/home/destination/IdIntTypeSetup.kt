/*
 * Configures a navigation argument as an Int. It is applied to the bottom sheet route's id so that
 * value is parsed as an integer.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IdIntTypeSetup : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
