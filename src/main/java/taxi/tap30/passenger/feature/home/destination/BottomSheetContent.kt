/*
 * Renders the favorite-removal bottom sheet for one navigation entry. It reads the entry's id
 * argument and wraps it in a ParametersFactory. It then obtains a FavoriteViewModel from the
 * current ViewModelStoreOwner using those parameters. Finally it passes that model's
 * removingFavorite value and the shared removeState value to FavoriteRemoveDialog. The dialog's
 * callbacks confirm removal, acknowledge shown errors, or pop the nav back stack. Trace start and
 * end are emitted only while a trace is in progress, and the two must stay paired.
 */
package taxi.tap30.passenger.feature.home.destination

import android.os.BaseBundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import e0.ColumnScope
import f4.LocalViewModelStoreOwner
import compose.extension.state
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ro.getViewModel
import vs0.RemoveFavoriteState
import favorite.ui.delete.FavoriteRemoveDialog
import y00.FavoriteViewModel

class BottomSheetContent(
    private val removeState: MutableState<RemoveFavoriteState?>,
    private val navController: NavHostController,
) : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        bottomSheetScope: ColumnScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -263886681,
                changed,
                -1,
                "taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectNewDestinationScreen.kt:447)",
            )
        }
        // Throws if the entry carries no arguments bundle. The bottom sheet route declares an id
        // argument, so entries reaching here are expected to have one.
        val arguments: BaseBundle = backStackEntry.arguments!!
        // The id is read untyped and may be null. It is handed on as is to become the view model's
        // parameter.
        val id = arguments.get("id")
        val parameters = ParametersFactory(id)
        // The favorite view model is remembered and recreated when its parameters change
        composer.startReplaceableGroup(1509148070)
        val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(composer, 8)
        composer.startReplaceableGroup(-3686552)
        // Uses `or` rather than `||` so both changed calls always run. Each call consumes a slot,
        // so short-circuiting would shift the slot layout between compositions.
        val parametersChanged = composer.changed(null) or composer.changed(parameters)
        var rememberedViewModel = composer.rememberedValue()
        if (parametersChanged || rememberedViewModel == Composer.Empty) {
            rememberedViewModel = owner.getViewModel(null, FavoriteViewModel::class, parameters)
            composer.updateRememberedValue(rememberedViewModel)
        }
        // Groups must close in reverse order of opening: the inner group closes here and the outer
        // one after the cast.
        composer.endReplaceableGroup()
        val viewModel = rememberedViewModel as ViewModel
        composer.endReplaceableGroup()
        val favoriteViewModel = viewModel as FavoriteViewModel
        // The dialog receives whatever RemoveFavoriteState the shared removeState currently holds.
        // That is null until some code writes to the holder created in NavigationContent.
        FavoriteRemoveDialog(
            state(favoriteViewModel, composer, FavoriteViewModel.`$stable`).value.removingFavorite,
            NavigationContent.getSheetState(removeState),
            RemoveConfirmAction(favoriteViewModel),
            PopBackAction(navController),
            ErrorsShownAction(favoriteViewModel),
            composer,
            RemoveFavoriteState.`$stable` shl 3,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
