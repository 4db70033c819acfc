/*
 * Registers a bottom-sheet destination that parses a latitude/longitude from its navigation
 * arguments, has the view model resolve a short address for it, and shows a favorite form whose
 * submission goes back to the view model with that location. onCreate runs once on first
 * composition.
 */
package addfavorite.bottomsheet

import android.os.Bundle
import addfavorite.AddFavoriteScreenViewModel as AddFavoriteViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.favorite.bottomsheet.AddRegularFavorite
import com.google.accompanist.navigation.material.bottomSheet
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.state
import taxi.tap30.passenger.domain.entity.FavoriteType

fun  NavGraphBuilder.addFavoriteConfirmInfoBottomSheet(
    route: String,
    title: String,
    addFavoriteScreenViewModel: AddFavoriteViewModel,
    type: FavoriteType?,
    address: String?,
    favoriteId: Int?,
    closeBottomSheet: () -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier
): Unit = bottomSheet(
    route,
    arguments = listOf(
        navArgument("lat", NavArgumentBuilder::configureLatArgument),
        navArgument("long", NavArgumentBuilder::configureLongArgument)
    ),
) {
    // Parsed again only when the arguments Bundle instance changes.
    val lng = it.arguments.rememberLocation()
    val viewState = addFavoriteScreenViewModel.state()

    LaunchOnce {
        onCreate()
    }

    // Reruns the address lookup whenever the parsed location changes.
    LaunchedEffect(lng) {
        addFavoriteScreenViewModel.updateShortAddress(lng)
    }

    // The submit lambda's parameters shadow the outer type, title and address, so the form's
    // entered values are sent, with the outer favoriteId and location.
    AddRegularFavorite(
        addingState = viewState.value.resultStatus,
        null,
        modifier = modifier,
        subtitle = address,
        type = type,
        title = title,
        onSubmitClicked = { type, title, address ->
            addFavoriteScreenViewModel.confirmInfoClicked(
                favoriteId = favoriteId,
                location = lng,
                title = title,
                description = address,
                type = type
            )
        },
        onClose = closeBottomSheet,
    )

}

/**
 * Coordinates arrive as strings; rememberLocation converts them to Double.
 */
private fun NavArgumentBuilder.configureLatArgument() {
    type = NavType.StringType
}

private fun NavArgumentBuilder.configureLongArgument() {
    type = NavType.StringType
}

@Composable
private fun Bundle?.rememberLocation() = remember(this) {
    // A missing bundle or argument, or non-numeric text, throws here; "35.7" becomes 35.7.
    val lat = (this!!.getString("lat")!!).toDouble()
    val long = (this.getString("long")!!).toDouble()
    LatLng(lat, long)
}
