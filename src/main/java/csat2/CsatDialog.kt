/*
 * Shows the CSAT dialog by resolving a CsatViewModel through Koin, reading its state and choosing
 * a portrait or landscape layout from the screen orientation. Back presses, and in landscape a
 * click, call the view model's dismissed().
 */
package csat2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import app.compositionlocal.LocalConfiguration
import app.screen.ScreenOrientation
import app.ui.viewmodel.state
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import platform2.BackHandler
import app.csat.components.CsatLandscape
import app.csat.components.CsatPortrait
import app.csat.components.HandleCsatActions
import csat.CsatViewModel

@Composable
fun CsatDialog() {
    // Resolve the view model from the current Koin scope for this store owner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    // The instance is kept in the owner's viewModelStore, so each recomposition gets the same view
    // model back rather than a new one.
    val viewModel: CsatViewModel = resolveViewModel(
        CsatViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null
    )
    // Reading state through a delegate makes changes recompose this function and pass the new
    // state to either layout.
    val viewState by viewModel.state()
    val configuration = LocalConfiguration.current

    HandleCsatActions { viewModel }

    BackHandler {
        viewModel.dismissed()
    }

    when (configuration.orientation) {
        ScreenOrientation.Portrait ->
            CsatPortrait(
                csatViewModel = { viewModel },
                state = viewState
            )

        // Only this branch passes a clickable modifier that dismisses, like the back handler;
        // portrait gets no such modifier.
        ScreenOrientation.Landscape ->
            CsatLandscape(
                csatViewModel = { viewModel },
                state = viewState,
                Modifier.clickable { viewModel.dismissed() }
            )
    }
}
