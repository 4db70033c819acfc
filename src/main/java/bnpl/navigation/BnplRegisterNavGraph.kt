/*
 * Registers the BNPL registration flow as one composable destination, which gets a registration
 * view model seeded with seenOnboarding and an analytics helper from Koin. It hands the UI state
 * and a set of callbacks to updateWithNavigation. Most callbacks forward user actions into the
 * view model, whose state then drives navigationState and the choice of first screen. Outcomes for
 * the host, such as finished activation and error messages, leave through onActivatePressed and
 * onError.
 */
package bnpl.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bnpl.analytics.BnplAnalytics
import bnpl.navigation.BnplDestination.RegistrationDestination
import compose.extension.state
import app.resource.Failure
import app.resource.Idle
import navigation.WithNavigation
import navigation.updateWithNavigation
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.bnpl.viewmodel.BNPLRegistrationViewModel
import registration.NavigationState
import app.wallet.featureflags.walletEnhancementEnabled

fun NavGraphBuilder.registerNavGraph(
    seenOnboarding: Boolean,
    rootName: String,
    onActivatePressed: () -> Unit,
    onError: (message: String) -> Unit,
    onBackPressed: () -> Unit,
) {
    composable(rootName) {
        // parametersOf passes seenOnboarding into the view model when it is created, so the
        // registration flow can depend on whether onboarding was already seen.
        val viewModel = koinViewModel<BNPLRegistrationViewModel>(parameters = { parametersOf(seenOnboarding) })

        val bnplAnalytics = koinInject<BnplAnalytics>()
        // uiState is read by delegation, so each new state recomposes this block and rebuilds the
        // callbacks below with current values such as promotionUrl and registerState.
        val uiState by viewModel.state()

        val localContext = LocalContext.current
        // Opens on the SSN screen when education is Idle or the wallet flag is on, giving
        // "bnpl/registration/ssn-registration". Otherwise it opens on
        // "bnpl/registration/promotion".
        val navToSsnRegistration = (uiState.education is Idle ||
                walletEnhancementEnabled())
        val firstScreenDestination =
            if (navToSsnRegistration) RegistrationDestination.Ssn.navigationName()
            else RegistrationDestination.Promotion.navigationName()
        val onSsnChanged: (String) -> Unit = {
            viewModel.ssnUpdated(it)
        }
        WithNavigation {
            // While activation is starting, running or finished, or the user was sent to SSN
            // validation, back press goes to an empty lambda and does nothing. Every other
            // navigation state uses the host's onBackPressed.
            updateWithNavigation(
                onBackPressed = when (uiState.navigationState) {
                    is NavigationState.ActivateCreditWalletAndNavigateToError,
                    is NavigationState.ActivationFinished,
                    is NavigationState.ActivationStarted,
                    is NavigationState.NavigatedToSSNValidation -> {
                        {}
                    }

                    else -> onBackPressed
                },
                navigationState = uiState.navigationState,
                onCreditActivationStarted = {
                    viewModel.onCreditActivationStarted()
                },
                activateCredit = {
                    viewModel.creditActivationTry()
                },
                navigateToSSNLab = {
                    viewModel.navigateToSSNValidation()
                },
                activateCreditOptIn = {
                    viewModel.activateCreditOptIn()
                },
                navigateToSSNLabLater = {
                    viewModel.navigateToSSNValidationWithRegister()
                },
                onSsnChanged = onSsnChanged,
                navigateToSSNRegister = {
                    viewModel.navigateToSSNRegistration()
                },
                onSsnScreenOpened = {
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so the event is logged once when the effect enters
                        // composition, not on every recomposition of the SSN screen.
                        bnplAnalytics.nationalIdScreenOpened()
                    }
                },
                onCreditActivationFinished = {
                    viewModel.onCreditActivationFinished()
                    viewModel.setBnplActivated(true)
                    onActivatePressed()
                },
                savePromotionUrl = {
                    viewModel.setPromotionUrl(it)
                },
                navigateToPromotionUrl = {
                    it.openPromotionUrl(uiState.promotionUrl, localContext) {
                        // A failure to open the promotion URL reaches the host through onError,
                        // the same path the retry handler uses for a failed registration.
                        onError(it)
                    }
                },
                promotionUrl = uiState.promotionUrl,
                setPromotionClicked = {
                    bnplAnalytics.setPromotionClicked(it)
                },
                onSsnRetryClicked = {
                    viewModel.onSsnRetryClicked()
                    // A refused registration shows its message in the host's error sheet.
                    (uiState.registerState as? Failure)?.title?.let(onError)
                },
                navigateToPromotion = {
                    viewModel.navigateToSSNValidationWithRegister(RegistrationDestination.Promotion.route)
                },
                firstScreenDestination = firstScreenDestination,
            )
        }
    }
}
