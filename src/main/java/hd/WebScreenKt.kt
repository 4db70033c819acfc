/*
 * Builds a portrait-locked web screen: it gets a WebViewModel for the current store owner, reads
 * its state, and hands that state to WebScreenContent. Back presses, web actions and all content
 * events go to the same view model.
 */
package hd

import app.ui.viewmodel.state
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import platform.BackHandler
import platform.PortraitOrientationLock
import app.image.loading.HandleWebActions
import app.image.loading.WebScreenContent

@Composable
fun WebScreen() {
    // Resolves the view model from the current Koin scope for the local store owner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(owner)
    val scope = currentKoinScope()
    val viewModel: WebViewModel = resolveViewModel(
        WebViewModel::class,
        owner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )
    val state by viewModel.state()
    PortraitOrientationLock()
    HandleWebActions(
        webViewModel = { viewModel },
    )
    // Back presses call onBackClicked, so the view model decides what back does on this screen.
    BackHandler(
        enabled = true,
        onBack = viewModel::onBackClicked,
    )
    // Page-load, close and retry events are method references, so each one calls the same view
    // model that supplies the state.
    WebScreenContent(
        state = state,
        onPageLoadStarted = viewModel::onPageLoadStarted,
        onPageLoaded = viewModel::onPageLoaded,
        onPageLoadFailed = viewModel::onPageLoadFailed,
        onCloseRequested = viewModel::close,
        onRetryClicked = viewModel::onRetryClicked,
    )
}
