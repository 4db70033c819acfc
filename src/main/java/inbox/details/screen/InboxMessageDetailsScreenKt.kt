/*
 * Obtains InboxDetailsViewModel through Koin, keeps it in the current ViewModelStoreOwner's store
 * with messageId as a construction parameter, collects its state and passes it to
 * InboxMessageDetailsScreenContent. Retry goes to the view model, and back pops the navigation
 * back stack.
 */
package inbox.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.state
import inbox.viewmodel.InboxDetailsViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun InboxMessageDetailsScreen(
    messageId: String
) {
    val navigator = LocalSollafenNavigator.current
    // Wrapped in a lambda so the parameters are built only when Koin actually constructs the view
    // model, not on every recomposition.
    val parameters: () -> ParametersHolder = { parametersOf(messageId) }
    // Resolves the view model from the current Koin scope, passing the message id as parameter
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Keeping the instance in the owner's ViewModelStore lets it outlive recomposition; without an
    // owner the code above throws instead of creating an unscoped instance.
    val viewModel = resolveViewModel(
        InboxDetailsViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        parameters
    )

    // Delegated state, so each new emission recomposes the content with the latest value.
    val state by viewModel.state()

    InboxMessageDetailsScreenContent(
        state = state,
        onRetry = viewModel::retry,
        onBackPressed = { navigator.navigateToScreen(SollafenScreen.General.PopBackStack) }
    )
}
