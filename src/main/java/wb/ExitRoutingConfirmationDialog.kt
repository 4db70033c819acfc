/*
 * Shows the exit-routing confirmation: it resolves a view model from the composition's view-model
 * store and Koin scope, hooks up action handling and system back, then picks a portrait or
 * landscape layout whose back and end-trip callbacks all go to that one view model.
 */
package wb

import org.koin.compose.currentKoinScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.screen.ScreenOrientation
import platform2.BackHandler
import app.compositionlocal.LocalConfiguration
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import components5.ExitRoutingConfirmationLandscape
import components5.ExitRoutingConfirmationPortrait
import components5.HandleExitRoutingConfirmationActions

/**
 * Confirmation dialog shown when leaving routing.
 *
 * Its content is laid out according to the device orientation.
 */
@Composable
fun ExitRoutingConfirmationDialog() {
    // Resolves the view model from the current Koin scope.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The extras come from the owner, and the view model is kept in the owner's store, so
    // recomposition reuses the same instance.
    val extras = defaultExtras(owner)
    val scope = currentKoinScope()
    // The nulls give no key, qualifier or parameters, so lookup is by class alone within this
    // store.
    val viewModel: ExitRoutingConfirmationViewModel = resolveViewModel(
        ExitRoutingConfirmationViewModel::class,
        owner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )
    val configuration = LocalConfiguration.current

    // System back calls the same backClicked as the on-screen back button, so both paths run
    // identical logic.
    HandleExitRoutingConfirmationActions({ viewModel })
    BackHandler { viewModel.backClicked() }

    // Each orientation gets its own layout, but both share the same callbacks.
    when (configuration.orientation) {
        ScreenOrientation.Portrait -> {
            ExitRoutingConfirmationPortrait(
                onBackClicked = viewModel::backClicked,
                onEndTripClicked = viewModel::endTripClicked,
            )
        }

        ScreenOrientation.Landscape -> {
            // Tapping anywhere on the landscape layout acts as going back.
            ExitRoutingConfirmationLandscape(
                modifier = Modifier.clickable(onClick = { viewModel.backClicked() }),
                onBackClicked = viewModel::backClicked,
                onEndTripClicked = viewModel::endTripClicked,
            )
        }
    }
}
