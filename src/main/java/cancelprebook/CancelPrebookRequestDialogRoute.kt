/*
 * Registers a full-width dialog destination that reads a request id and service key from the
 * back-stack arguments and resolves CancelPrebookDialogViewModel through Koin against the current
 * ViewModelStoreOwner. It then renders CancelPrebookDialog, whose cancel click passes both values
 * to the view model. The view model's state drives a toast and, once the cancel request reaches
 * Success, calls onPrebookCanceled.
 */
package cancelprebook

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.fullWidthDialog
import compose.extension.state
import app.resource.Success
import org.koin.compose.currentKoinScope
import ride.history.RideHistoryRoute
import ui.snackbar.localToast

/**
 * Adds the prebook cancel dialog to a nav graph.
 *
 * [onPrebookCanceled] is invoked when the prebook cancel request succeeds.
 */
fun NavGraphBuilder.cancelPrebookRequestDialogRoute(onPrebookCanceled: () -> Unit) {
    fullWidthDialog(RideHistoryRoute.CancelPrebookDialogRoute.route()) { stack ->
        val requestId = RideHistoryRoute.CancelPrebookDialogRoute.getRequestId(stack.arguments)
        val serviceKey = RideHistoryRoute.CancelPrebookDialogRoute.getServiceKey(stack.arguments)
        // Throws IllegalStateException when composed without a ViewModelStoreOwner, because the
        // view model must be stored in that owner's store.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        val viewModel = resolveViewModel(
            CancelPrebookDialogViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        )
        val state by viewModel.state()
        val toast by localToast.current

        // Keyed on cancelPrebookRequest, so the toast runs once each time that request state
        // changes, not on every recomposition.
        LaunchedEffect(state.cancelPrebookRequest) { toast.cancelPrebookToast(state) }

        // Runs each time cancelPrebookRequest changes; only a Success value calls the callback, so
        // any other request state does nothing here.
        LaunchedEffect(state.cancelPrebookRequest) {
            if (state.cancelPrebookRequest is Success) onPrebookCanceled()
        }

        CancelPrebookDialog(
            onCancelClick = {
                if (serviceKey != null && requestId != null) {
                    viewModel.onCancelPrebookClick(serviceKey, requestId)
                }
            },
            onGiveUpDismissed = viewModel::onGiveUpDismissed
        )
    }
}
