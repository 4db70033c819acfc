/*
 * Wires a two-step direct-debit setup into Compose navigation: an onboarding screen and a
 * bank-selection route. Both read the state of the one DirectDebitRedesignViewModel passed in, so
 * the setting loaded or retried on onboarding is the same one bank selection shows. User clicks
 * are also reported to a Koin-injected DirectDebitContractViewModel. The bank-selection route
 * turns one-shot state fields into side effects, then calls back into the view model to
 * acknowledge each.
 */
package app.directdebit.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import compose.extension.LaunchOnce
import compose.extension.state
import contract.DirectDebitContractViewModel
import destination.navigator
import destination.screen
import org.koin.compose.koinInject
import directdebit.screen.DirectDebitBankSelectionScreen
import directdebit.screen.DirectDebitOnboardingScreen
import ui.snackbar.localToast as LocalToast
import fj1.DirectDebitRedesignViewModel

@Composable
internal fun DirectDebitRedesignOnboarding(
    viewModel: DirectDebitRedesignViewModel,
    navController: NavHostController,
    onClose: () -> Unit,
) {
    val settingState by viewModel.state()
    val contractViewModel: DirectDebitContractViewModel = koinInject()

    // Retry reloads through loadSetting on the shared view model; Start reports the click before
    // navigating to the bank-selection route.
    DirectDebitOnboardingScreen(
        state = settingState.setting,
        onStartClicked = {
            contractViewModel.tutorialScreenActivationClicked()
            navController.navigate(navigator(BankSelectionRoute))
        },
        onClose = onClose,
        onRetry = viewModel::loadSetting,
    )
}

internal fun NavGraphBuilder.directDebitRedesignNavGraph(
    viewModel: DirectDebitRedesignViewModel,
    navController: NavHostController,
    onOpenUrl: (String) -> Unit,
    onRegistrationCompleted: () -> Unit,
) {
    BankSelectionRoute.screen(this) {
        val settingState by viewModel.state()
        val toast by LocalToast.current
        val contractViewModel: DirectDebitContractViewModel = koinInject()

        LaunchOnce {
            contractViewModel.registrationPhoneNumberOpened()
        }

        // Keyed on redirectUrl, so it reruns only when the URL changes; a null value does nothing.
        LaunchedEffect(settingState.redirectUrl) {
            settingState.redirectUrl?.let {
                onOpenUrl(it)
                viewModel.onRedirectHandled()
            }
        }

        LaunchedEffect(settingState.registrationCompleted) {
            // The explicit true check means null and false both skip the completion callback.
            if (settingState.registrationCompleted == true) {
                onRegistrationCompleted()
                viewModel.onRegistrationCompletedHandled()
            }
        }

        // Each new activation error message is shown once as an error toast, then acknowledged
        // through onActivationErrorShown.
        LaunchedEffect(settingState.activationErrorMessage) {
            settingState.activationErrorMessage?.let {
                toast.error(it)
                viewModel.onActivationErrorShown()
            }
        }

        // Back reports the click, then pops the back stack; activation likewise reports first,
        // then asks the view model to activate.
        DirectDebitBankSelectionScreen(
            settingState = settingState.setting,
            nationalCode = settingState.nationalCode,
            nationalCodeError = settingState.nationalCodeError,
            activationData = settingState.activationData,
            onBackClicked = {
                contractViewModel.registrationPhoneNumberBackClicked()
                navController.popBackStack()
            },
            onNationalCodeChanged = viewModel::onNationalCodeChanged,
            onBankSelectionClicked = viewModel::onBankSelected,
            onActivateClicked = {
                contractViewModel.phoneNumberContinueClicked()
                viewModel.onActivateClicked()
            },
        )
    }
}
