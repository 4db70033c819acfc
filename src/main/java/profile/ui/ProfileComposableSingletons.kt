/*
 * A composable stored in a top-level value, so the same lambda is reused wherever it is shown. It
 * takes the navigator from the composition, resolves ProfileViewModel from the current Koin scope
 * and renders that model's content.
 */
package profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.ride.navigation.LocalSollafenNavigator
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import profile.ProfileViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen

// Shows the Koin-provided profile content; going back pops the navigator's back stack.
val ProfileComposableSingletons: @Composable () -> Unit = {
    val navigator = LocalSollafenNavigator.current

    val koinScope = currentKoinScope()
    val parameters = rememberUpdatedState<(() -> ParametersHolder)?>(null)

    val viewModel =
        remember(koinScope) {
            // Keyed on koinScope, so a new view model is resolved only when the scope changes;
            // recompositions reuse the same instance.
            koinScope.get<ProfileViewModel>(qualifier = null) {
                // The state holds null, so this definition receives an empty ParametersHolder.
                parameters.value?.invoke() ?: emptyParametersHolder()
            }
        }

    viewModel.Content(onBack = {
        navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
    })
}
