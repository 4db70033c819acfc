/*
 * Registers the sub-reason bottom sheet in the navigation graph. For each entry it reads the
 * reason from the route and resolves a SubReasonViewModel through Koin, with the reason as the
 * parameter and scoped to the current ViewModelStoreOwner. The sheet is then drawn from the view
 * model's state. Clicks on items go to the view model. Submit passes the reason key and the
 * selected keys to onSubmitClick, and dismissing the sheet pops the back stack.
 */
package app.nps.subreason

import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.material.bottomSheet
import app.nps.navigation.NpsRoute
import app.theme2.LocalNavigation
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.state
import designsystem.button.ButtonState
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.subReasonsDestination(
    onSubmitClick: (String, List<String>) -> Unit,
) {
    bottomSheet(route = NpsRoute.SubReasonRoute.route()) { backStackEntry ->
        val reason = NpsRoute.SubReasonRoute.reason() ?: return@bottomSheet

        val navigator = LocalNavigation.current

        // Composing this with no ViewModelStoreOwner throws IllegalStateException with the message
        // below.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The reason is handed to Koin as the definition parameter.
        val viewModel = resolveViewModel(
            SubReasonViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(viewModelStoreOwner),
            null,
            currentKoinScope(),
            { parametersOf(reason) },
        ) as SubReasonViewModel
        val state by viewModel.state()

        NpsSubReasonsBottomSheet(
            bottomSheetTitle = state.bottomSheetTitle,
            questionText = state.questionText,
            subReasons = state.subReasons,
            submitButtonState = if (state.isSubmitButtonEnabled) ButtonState.Enabled else ButtonState.Disabled,
            onSubReasonClick = { subReason -> viewModel.onSubReasonClicked(subReason.key) },
            onSubmitClick = {
                onSubmitClick(
                    reason.key,
                    viewModel.selectedSubReasonKeys,
                )
            },
            onDismissClick = PopBackStackReference(navigator)
        )
    }
}
