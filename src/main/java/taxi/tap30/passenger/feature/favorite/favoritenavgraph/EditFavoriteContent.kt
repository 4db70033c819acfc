/*
 * Composable content for editing a favorite's location on the map. It reads the favorite from a
 * shared ref and renders the graph's add-favorite screen. Title changes and the overall add state
 * go through the graph's favorite view model. Location edits and marker freezing go through an
 * AddFavoriteViewModel obtained from Koin. Map-selection flags and camera moves are reported back
 * to the graph. Nothing is rendered when the ref is empty or holds an item without a smart
 * location.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import app.favorite.addfavorite.AddFavoriteViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import favoritelist.FavoriteListModel.FavoriteItem
import kotlin.jvm.internal.Ref
import org.koin.androidx.compose.getViewModel
import taxi.tap30.SmartLocation
import compose.extension.state

@OptIn(ExperimentalAnimationApi::class)
internal class EditFavoriteContent(
    private val favoriteRef: Ref.ObjectRef<FavoriteItem?>,
    private val graph: FavoriteNavGraph,
    private val navController: NavController,
) : @Composable (
    AnimatedVisibilityScope, NavBackStackEntry
) -> Unit {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The view model is resolved through Koin's getViewModel during composition.
        val addFavoriteViewModel = getViewModel<AddFavoriteViewModel>()
        val addFavoriteState = state(addFavoriteViewModel).value
        // Only a favorite backed by a smart location can be edited on the map
        if (favoriteRef.element?.smartLocation is SmartLocation) {
            // The force-unwrap holds because the check above passed. Capturing the item once gives
            // the updateSmartLocation callback the same item the screen was built from.
            val favoriteItem = favoriteRef.element!!
            // updateSmartLocation copies the item with the new location, converts it with
            // toFavoriteInfo, and passes it with null as the second argument to
            // updatingFavoriteInitialized.
            graph.addFavoriteScreen(
                updateTitleLambda = {
                    graph.favoriteViewModel.titleUpdated(it)
                },
                smartLocation = (favoriteItem.smartLocation as SmartLocation),
                freezeMarkerLocation = addFavoriteState.updatingFavorite.map {
                    // The favorite being updated is mapped to its smart location, which sets where
                    // the marker is frozen.
                    it?.smartLocation
                },
                addFavoriteState = state(graph.favoriteViewModel).value.addFavoriteState,
                closeAction = { navController.popBackStack() },
                setMapLocationSelectedToTrueAction = {
                    graph.setMapLocationSelected(true)
                },
                onDeactivateSelectLocationState = {
                    graph.setMapLocationSelected(false)
                },
                onCancelEditFavoriteLocation = {
                    navController.popBackStack()
                },
                onCameraMoved = {
                    graph.setCameraChanged()
                },
                onErrorsShown = addFavoriteViewModel::errorsShown,
                updateSmartLocation = { smartLocation ->
                    addFavoriteViewModel.updatingFavoriteInitialized(
                        favoriteItem.copy(smartLocation = smartLocation).toFavoriteInfo(),
                        null
                    )
                },
            )
        }
    }
}
