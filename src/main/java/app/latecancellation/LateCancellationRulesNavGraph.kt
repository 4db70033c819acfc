package app.latecancellation

import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import org.koin.compose.currentKoinScope
import app.latecancellation.rules.CancellationRulesViewModel
import app.latecancellation.rules.LateCancellationRulesScreen
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.state
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs

fun NavGraphBuilder.lateCancellationRuleRoute(
    cancellationArgs: CancellationArgs, onAppealClick: () -> Unit, onBackPressed: () -> Unit
) {
    composable(route = LateCancellationRoute.DalneDexRules.route) {
        // A lambda, so parametersOf runs only when the view model is created. A view model already
        // in the store does not rebuild it.
        val parameters = {
            parametersOf(
                cancellationArgs.key,
                cancellationArgs.subKey,
                cancellationArgs.canAppeal
            )
        }
        // Resolve the view model from the current Koin scope for the current store owner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // checkNotNull above throws IllegalStateException when no owner is provided.
        val extras = defaultExtras(viewModelStoreOwner)
        val koinScope = currentKoinScope()
        // Stored in this destination's ViewModelStore, so the same instance survives
        // recomposition. Key and qualifier are null.
        val viewModel = resolveViewModel(
            CancellationRulesViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            parameters
        )

        val state by viewModel.state()
        LateCancellationRulesScreen(
            title = state.title,
            description = state.description,
            canAppeal = state.canAppeal,
            buttonLabel = state.buttonLabel,
            onAppealClick = onAppealClick,
            onBackPressed = onBackPressed,
        )
    }
}
