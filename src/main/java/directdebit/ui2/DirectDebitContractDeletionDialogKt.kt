/*
 * Shows a bottom-aligned confirmation slot for deleting a direct-debit contract. It resolves a
 * view model, passes its loading state to the caller's content, and listens to two event flows: a
 * finished deletion navigates back to the beginning, and errors appear as toasts. Back presses
 * from the system or the content are ignored while loading.
 */
package directdebit.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import compose.extension.LaunchOnce
import compose.extension.state
import directdebit.viewmodel.ApplicationInitializer
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ui.snackbar.localToast as LocalToast

@Composable
fun DirectDebitContractDeletionDialog(
    navHostController: NavHostController,
    onNavigateToBeginning: () -> Unit,
    content: @Composable (
        isLoading: Boolean,
        onBackPressed: () -> Unit,
        onConfirmClicked: () -> Unit,
    ) -> Unit,
) {
    // Resolve the view model from the current Koin scope, bound to the local ViewModelStoreOwner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    val viewModel: ApplicationInitializer = resolveViewModel(
        ApplicationInitializer::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null,
    )
    val uiState by viewModel.state()
    val toast by LocalToast.current

    val isLoading = uiState.isLoading
    // This is rebuilt on every recomposition, so it reads the current isLoading value. While
    // loading, a back press does nothing.
    val onBackPressed = {
        if (!isLoading) {
            navHostController.popBackStack()
        }
    }

    // Each collect suspends for as long as its coroutine runs, so each flow gets its own launch.
    // In a single block, the second collect would never be reached.
    LaunchOnce {
        viewModel.deletionCompletedFlow.collect {
            onNavigateToBeginning.invoke()
        }
    }
    LaunchOnce {
        viewModel.errorMessageFlow.collect { message ->
            toast.error(message)
        }
    }

    // System back is always intercepted. Content receives the same onBackPressed,
    // so both paths share the loading check.
    BackHandler(enabled = true) { onBackPressed.invoke()}

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Confirming returns nothing. Its outcome arrives only through the completion and error
        // flows collected above.
        content(isLoading, onBackPressed, viewModel::confirmClicked)
    }
}
