/*
 * Registers a bottom-sheet destination that shows the add-shortcut sheet, backed by a view model
 * resolved through Koin. The sheet is drawn from the view model's current state, title edits go
 * back to the view model, and the add button passes the current title to the caller's callback.
 */
package app.addshortcut

import org.koin.compose.currentKoinScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.state
import ride.history.RideHistoryRoute
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

fun NavGraphBuilder.addShortcutRoute(
    onAddButtonClicked: (String) -> Unit,
    onDismissClick: () -> Unit,
) {
    bottomSheet(route = RideHistoryRoute.AddShortcutRoute.route()) {
        // Resolve the view model through Koin, scoped to the current ViewModelStoreOwner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        // The owner's ViewModelStore holds the instance, so the typed title is kept across
        // recompositions; the null arguments leave the optional settings unset.
        val vm = resolveViewModel(
            AddShortcutViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        )
        // The add-button lambda captures the title from this composition's snapshot.
        val state = vm.state().value

        AddShortcutBottomSheet(
            shortcutTitle = state.shortcutTitle,
            onShortcutTitleChange = { vm.onShortcutTitleChange(it) },
            addShortcutButtonState = state.addShortcutButtonState,
            onAddButtonClicked = { onAddButtonClicked(state.shortcutTitle) },
            onDismissClick = onDismissClick,
        )
    }
}
