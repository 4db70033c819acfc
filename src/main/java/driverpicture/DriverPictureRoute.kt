/*
 * Registers a full-width dialog destination that takes an image URL argument, and gives a helper
 * to open it. The helper URL-encodes the URL into the route template.
 */
package driverpicture

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import compose.extension.fullWidthDialog
import navigation.navigateAsSingleTop
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * If the back stack entry has no arguments, or the string argument is missing, the lambda returns
 * without drawing anything.
 */
fun NavGraphBuilder.driverPictureRoute(onCloseClicked: () -> Unit) {
    fullWidthDialog(
        route = DriverPictureRoute,
        arguments = listOf(
            navArgument(ImageUrl) {
                type = NavType.StringType
            },
        ),
    ) { backStackEntry ->
        backStackEntry.arguments?.let { bundle ->
            val imageUrl = bundle.getString(ImageUrl) ?: return@fullWidthDialog
            DriverPictureDialog(imageUrl = imageUrl, onCloseClicked = onCloseClicked)
        }
    }
}

fun NavHostController.navigateToDriverPictureRoute(imageUrl: String) {
    // Encoding stops characters such as "/" and "?" in the image URL from splitting or ending the
    // route pattern.
    val encodedPickupCode = URLEncoder.encode(imageUrl, StandardCharsets.UTF_8.name())
    // Puts the encoded value in place of the braced argument placeholder in the route template.
    val route = DriverPictureRoute.replace(oldValue = "{$ImageUrl}", newValue = encodedPickupCode)
    navigateAsSingleTop(route)
}
