package peltafen

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import compose.extension.fullWidthDialog
import navigation.navigateAsSingleTop
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun NavGraphBuilder.peltaFenRoute(onCloseClicked: () -> Unit) {
    fullWidthDialog(
        route = PeltaFenRoute,
        arguments = listOf(
            navArgument(ImageUrl) {
                type = NavType.StringType
            },
        ),
    ) { backStackEntry ->
        backStackEntry.arguments?.let { bundle ->
            val imageUrl = bundle.getString(ImageUrl) ?: return@fullWidthDialog
            PeltaFenDialog(imageUrl = imageUrl, onCloseClicked = onCloseClicked)
        }
    }
}

fun NavHostController.navigateToPeltaFenRoute(imageUrl: String) {
    // The URL is encoded because characters such as '/' or '?' would otherwise break matching
    // against the route pattern.
    val encodedPickupCode = URLEncoder.encode(imageUrl, StandardCharsets.UTF_8.name())
    // Fills the route's placeholder with the encoded URL.
    val route = PeltaFenRoute.replace(oldValue = "{$ImageUrl}", newValue = encodedPickupCode)
    navigateAsSingleTop(route)
}
