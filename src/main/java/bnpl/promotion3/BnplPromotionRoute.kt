/*
 * Registers the promotion destination in the navigation graph and wires it to
 * BnplPromotionViewModel. The view model's state supplies the screen content and the activation
 * result. The route turns that result into a toast, an optional redirect to a web page and a
 * loading flag for the button. Activation clicks go to analytics and then to the view model, while
 * SNN navigation events from the view model are passed to the caller's callback.
 */
package bnpl.promotion3

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.activation.ActivationResponse
import app.bnpl.analytics.BnplAnalytics
import app.resource.Loading
import app.resource.Resource
import app.ride.navigation.LocalSollafenNavigator
import bnpl.navigation.BnplDestination
import compose.extension.LaunchOnce
import compose.extension.state
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import ui.snackbar.localToast as LocalToast

fun NavGraphBuilder.bnplPromotionRoute(
    onBackClick: () -> Unit,
    onNavigateToSNNClicked: () -> Unit
) {
    composable(
        route = BnplDestination.RegistrationDestination.Promotion.navigationName(),
    ) {
        val viewModel = koinViewModel<BnplPromotionViewModel>()
        val state by viewModel.state()

        // Until the state carries data the destination composes nothing, so none of the effects
        // below start before data exists.
        val data = state.data ?: return@composable
        val bnplAnalytics: BnplAnalytics = koinInject<BnplAnalytics>()
        val toast = LocalToast.current
        val navigator = LocalSollafenNavigator.current

        LaunchOnce {
            bnplAnalytics.bnplPromotionScreenShown()
        }

        // Keyed on the response, so it runs again each time the view model publishes a new one;
        // each toast's onNotified callback reports back through messageShown.
        LaunchedEffect(data.registrationResponse) {
            data.registrationResponse.onLoad {
                when (it.toastType) {
                    ActivationResponse.ToastType.Success -> {
                        toast.value.success(
                            it.message,
                            onNotified = { viewModel.messageShown() }
                        )
                    }

                    ActivationResponse.ToastType.Error -> {
                        toast.value.error(
                            it.message,
                            onNotified = { viewModel.messageShown() }
                        )
                    }

                    ActivationResponse.ToastType.Info -> {
                        toast.value.info(
                            it.message,
                            onNotified = { viewModel.messageShown() }
                        )
                    }

                    ActivationResponse.ToastType.Warning -> {
                        toast.value.error(
                            it.message,
                            onNotified = { viewModel.messageShown() }
                        )
                    }
                }

            }
        }

        // Collected for as long as the destination stays composed; each emission calls
        // onNavigateToSNNClicked.
        LaunchOnce {
            viewModel.navigateToSNN.collect {
                onNavigateToSNNClicked()
            }
        }

        LaunchedEffect(data.registrationResponse) {
            // Both null checks return early, so only a response with data and a redirect URL opens
            // the web page, and navigatedToActivationUrl is called only after that navigation.
            val response = data.registrationResponse.data ?: return@LaunchedEffect
            val redirectUrl = response.redirectUrl ?: return@LaunchedEffect
            navigator.navigateToScreen(
                SollafenScreen.General.WebUrl(
                    url = redirectUrl
                )
            )
            viewModel.navigatedToActivationUrl()
        }

        BnplPromotionScreen(
            bnplId = data.threshold,
            title = data.title,
            iconUrl = data.iconUrl,
            description = data.description,
            onBackClick = onBackClick,
            onActivateClick = {
                bnplAnalytics.activationClicked()
                viewModel.activateButtonClicked()
            },
            isLoading = data.registrationResponse is Loading,
        )
    }
}
