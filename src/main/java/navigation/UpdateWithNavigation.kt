/*
 * Three effects keyed on navigationState, registerState and promotionUrl turn state changes into
 * navigation on the controller from LocalNavigation. The host below builds its destinations on
 * that same controller. An effect reruns only when its key changes to an unequal value, while the
 * destinations read the view model's state on each recomposition.
 */
package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.bnpl.viewmodel.BNPLRegistrationViewModel
import app.resource.Failure
import app.resource.Success
import app.theme2.LocalNavigation
import app.view.util.openUrl
import bnpl.composables.BNPLActivationSuccessful
import bnpl.composables.BNPLRegistration
import bnpl.navigation.BnplDestination.RegistrationDestination
import bnpl.promotion3.bnplPromotionRoute
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import registration.NavigationState

/**
 * Hosts the BNPL registration steps (promotion, ssn, successful registration), starting at
 * [firstScreenDestination], and moves between them as [navigationState] and the registration
 * result change. Screen data comes from the enclosing destination's registration view model;
 * user actions go to the callbacks.
 */
@Composable
fun updateWithNavigation(
    onBackPressed: () -> Unit,
    navigationState: NavigationState,
    onCreditActivationStarted: () -> Unit,
    activateCredit: () -> Unit,
    navigateToSSNLab: () -> Unit,
    activateCreditOptIn: () -> Unit,
    navigateToSSNLabLater: () -> Unit,
    onSsnChanged: (String) -> Unit,
    navigateToSSNRegister: () -> Unit,
    onSsnScreenOpened: @Composable () -> Unit,
    onCreditActivationFinished: () -> Unit,
    savePromotionUrl: (String?) -> Unit,
    navigateToPromotionUrl: (NavHostController) -> Unit,
    promotionUrl: String?,
    setPromotionClicked: (String?) -> Unit,
    onSsnRetryClicked: () -> Unit,
    navigateToPromotion: () -> Unit,
    firstScreenDestination: String,
) {
    val navController = LocalNavigation.current
    // Taken outside the inner host, so it is the view model of the enclosing destination.
    val viewModel = koinViewModel<BNPLRegistrationViewModel>()
    // This is a delegated read: registerState keys the second effect, and the destinations read
    // ssn, phoneNumber and providerConfig from this same value.
    val state by viewModel.state()
    val context = LocalContext.current

    // Keys are compared by equality, so setting an equal navigationState again neither restarts
    // the effect nor navigates twice.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.Navigate -> {
                // The target joins the registration routeName and the state's route, so routeName
                // r with route s gives bnpl/r/s; navigateToSSNLab runs only after navigate
                // returns.
                navController.navigate("bnpl/${RegistrationDestination.routeName}/${navigationState.route}")
                // From here on the user is on ssn validation.
                navigateToSSNLab()
            }
            // ActivationStarted calls activateCredit without navigating, and any other state is
            // ignored.
            NavigationState.ActivationStarted -> activateCredit()
            else -> Unit
        }
    }
    // Each new registerState runs once: Success opens the successful-registration destination,
    // Failure calls onSsnRetryClicked, and any other value does nothing.
    LaunchedEffect(state.registerState) {
        when (state.registerState) {
            is Success -> navController.navigate(RegistrationDestination.SuccessfulRegistration.navigationName())
            is Failure -> onSsnRetryClicked()
            else -> Unit
        }
    }
    // A saved promotion url is opened as soon as it is set.
    LaunchedEffect(promotionUrl) {
        // The callback gets the controller and picks the target itself; an equal url set again
        // does not reopen it.
        if (promotionUrl != null) navigateToPromotionUrl(navController)
    }

    SollafenAnimatedNavHost(navController, firstScreenDestination) {
        bnplPromotionRoute(onBackClick = onBackPressed, onNavigateToSNNClicked = navigateToSSNRegister)
        composable(RegistrationDestination.Ssn.navigationName()) {
            // This is called as content, so it runs again whenever this destination recomposes,
            // not only on first entry.
            onSsnScreenOpened()
            // isError and registerState come from the same field, and a null text from the input
            // reaches onSsnChanged as an empty string.
            BNPLRegistration(
                ssn = state.ssn,
                isError = state.registerState is Failure,
                registerState = state.registerState,
                onSsnChanged = { onSsnChanged(it.orEmpty()) },
                onBackPressed = onBackPressed,
                onActivatePressed = onCreditActivationStarted,
                onTACClicked = { openUrl(context, viewModel.getTACLink()) },
                phoneNumber = state.phoneNumber,
            )
        }
        composable(RegistrationDestination.SuccessfulRegistration.navigationName()) {
            // Back and activate both call onCreditActivationFinished; the services action passes
            // one value first to setPromotionClicked, then to savePromotionUrl.
            BNPLActivationSuccessful(
                info = state.providerConfig,
                registrationCreditInfo = state.registerState,
                onActivatePressed = onCreditActivationFinished,
                onTaraServicesPressed = {
                    setPromotionClicked(it)
                    savePromotionUrl(it)
                },
                onBackPressed = onCreditActivationFinished,
            )
        }
    }
}
