/*
 * Registers a bottom-sheet destination that reads a latitude and longitude from string route
 * arguments and shows a form for saving that point as a favorite. The view model supplies the
 * short address shown as the subtitle and a result status, and a Success status triggers
 * onFavoriteAdded. Submitting the form passes the name, type, details and coordinate to the
 * deeplink handler on a composition-scoped coroutine. onCreate runs once on entry, and
 * logBottomSheetClosed runs when the sheet leaves composition.
 */
package app.favorite.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.favorite.addfavorite.FavoriteAddResultViewModel
import app.favorites3.AddFavoriteDeeplinkHandler
import app.resource.Success
import app.ride.navigation.LocalSollafenNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.state
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.addFavoriteBottomSheet(
    route: String,
    closeBottomSheet: () -> Unit,
    onFavoriteAdded: () -> Unit,
    logBottomSheetClosed: () -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    // Both coordinates arrive as strings and are parsed below, so a missing or non-numeric value
    // makes that parse throw rather than fall back to a default.
    bottomSheet(
        route = route,
        arguments = listOf(
            navArgument("lat") { type = NavType.StringType },
            navArgument("long") { type = NavType.StringType }
        )
    ) {
        val addFavoriteDeeplinkHandler: AddFavoriteDeeplinkHandler = koinInject()
        val viewModel: FavoriteAddResultViewModel = koinViewModel<FavoriteAddResultViewModel>()
        val viewState by viewModel.state()
        val resultStatus = viewState.resultStatus

        val scope = rememberCoroutineScope()
        val sollafenNavigator = LocalSollafenNavigator.current

        // Keyed on the arguments bundle, so the coordinate is rebuilt only for a new entry's
        // arguments; for example, "35.7" and "51.4" become LatLng(35.7, 51.4).
        val latlng = remember(it.arguments) {
            LatLng(
                it.arguments!!.getString("lat")!!.toDouble(),
                it.arguments!!.getString("long")!!.toDouble()
            )
        }
        LaunchOnce {
            onCreate()
        }
        // Keyed on the coordinate, so the address lookup reruns only when the point changes, not
        // on every recomposition.
        LaunchedEffect(latlng) {
            viewModel.updateShortAddress(latlng)
        }
        // Keyed on the status, so onFavoriteAdded fires once each time the status changes into
        // Success.
        LaunchedEffect(resultStatus) {
            if (resultStatus is Success) {
                onFavoriteAdded()
            }
        }
        // The Unit key sets this effect up once, and onDispose runs however the sheet leaves
        // composition.
        DisposableEffect(Unit) {
            onDispose {
                logBottomSheetClosed()
            }
        }

        // Remembering with the captured values as keys keeps the callback's identity stable across
        // recompositions. The launched job belongs to scope and is cancelled if the sheet leaves
        // composition.
        val addFavorite = remember(sollafenNavigator, scope, addFavoriteDeeplinkHandler, latlng) {
            { type: FavoriteType, name: String, addressDetails: String ->
                scope.launch {
                    addFavoriteDeeplinkHandler.handle(
                        sollafenNavigator,
                        AddFavoriteData(
                            name,
                            latlng,
                            type,
                            addressDetails
                        )
                    )
                }
                // This gives the lambda a Unit result instead of the Job returned by launch.
                Unit
            }
        }
        val onClose = remember(closeBottomSheet) {
            {
                closeBottomSheet()
            }
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AddRegularFavorite(
                resultStatus,
                null,
                onSubmitClicked = addFavorite,
                onClose = onClose,
                subtitle = viewState.shortAddress,
                title = title,
            )
        }

    }
}
