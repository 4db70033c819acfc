/*
 * Forwards deep-link effects to a handler for the current activity. It resolves DeepLinkViewModel
 * and AuthViewModel through Koin from the hosting activity's view model store. It then injects a
 * DeepLinkHandler built with the auth view model and the current navigator. Inside LaunchOnce it
 * collects the deep-link view model's effects and passes each HandleDeepLink effect to the handler
 * together with the activity.
 */
package deeplink3

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.auth5.AuthViewModel
import app.ride.navigation.LocalSollafenNavigator
import deeplink3.DeepLinkViewModel
import handler.DeepLinkHandler
import org.koin.core.parameter.parametersOf
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import compose.extension.LaunchOnce

@Composable
internal fun HandleDeepLink() {
    // Without an activity the function returns before resolving anything, so no effects are
    // collected.
    val activityContext =
        LocalActivity.current ?: return

    // Both view models are resolved against the hosting activity's store.
    val deepLinkScope = currentKoinScope()
    // The cast throws if the context's activity is not a ComponentActivity.
    val deepLinkOwner = LocalContext.current.getActivity() as ComponentActivity
    val deepLinkExtras = defaultExtras(deepLinkOwner)
    val processGlobalDeepLinkViewModel =
        resolveViewModel(
            DeepLinkViewModel::class,
            deepLinkOwner.viewModelStore,
            null,
            deepLinkExtras,
            null,
            deepLinkScope,
            null,
        )

    val authScope = currentKoinScope()
    val authOwner = LocalContext.current.getActivity() as ComponentActivity
    val authExtras = defaultExtras(authOwner)
    val authViewModel =
        resolveViewModel(
            AuthViewModel::class,
            authOwner.viewModelStore,
            null,
            authExtras,
            null,
            authScope,
            null,
        )

    val navigationProvider = LocalSollafenNavigator.current

    // Koin receives the auth view model and the navigator as parameters, in that order, so the
    // handler's definition must accept them in that order.
    val deeplinkHandler: DeepLinkHandler = koinInject { parametersOf(authViewModel, navigationProvider) }

    LaunchOnce {
        // The collect call suspends for as long as the launching coroutine stays active.
        processGlobalDeepLinkViewModel.specificEffect.collect {
            when (it) {
                is DeepLinkViewModel.Effect.HandleDeepLink -> {
                    // The activity captured at the top is passed on, not the one looked up for the
                    // view model stores.
                    deeplinkHandler.handleDeepLink(activityContext, it.deepLinkDefinition)
                }
            }
        }
    }
}
