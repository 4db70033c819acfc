package favorites

import androidx.compose.runtime.Composable
import app.ride.navigation.LocalSollafenNavigator
import favoritelist.FavoriteListScreenContent
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * The favorite list destination of the main graph: the list with its remove sheet, where back
 * pops this destination off the main back stack.
 */
@Composable
fun FavoriteListScreen() {
    val sollafenNavigator = LocalSollafenNavigator.current
    FavoriteListScreenContent(
        onBackPressed = { sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack) }
    )
}
