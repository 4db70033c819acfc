package safety.settings2

import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import navigation.LocalNavController
import app.safety.nav.SafetyOnboardingDetailsRoute
import app.safety.nav.SafetyOnboardingRoute
import app.safety.navigation.navigator
import app.safety.navigation.screen
import app.theme2.GalrotixTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import passenger.safety.ui.SafetyViewModel2 as SafetyCardViewModel
import onboarding.SafetyOnboardingDetailsScreen
import safety.onboarding.SafetyOnboardingScreen
import safety.onboarding.SafetyOnboardingViewModel
import org.koin.compose.currentKoinScope

/**
 * The details screen receives the route argument directly.
 */
fun NavGraphBuilder.addSafetyScreen() {
    SafetyOnboardingDetailsRoute.screen(navGraphBuilder = this, content = { routeStack ->
        SafetyOnboardingDetailsScreen(routeStack.argument)
    })
}

fun NavGraphBuilder.onboardingRoute(
    onBackClick: () -> Unit,
    onSafetyClick: () -> Unit,
    preselectedPhoneNumber: String?
) {
    SafetyOnboardingRoute.INSTANCE.screen(this) {
        val onboardingViewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        // No Koin parameters; the onboarding view model needs nothing from the route.
        val viewModel = resolveViewModel(
            SafetyOnboardingViewModel::class,
            onboardingViewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(onboardingViewModelStoreOwner),
            null,
            currentKoinScope(),
            null
        )
        val state by viewModel.state()
        val navController = LocalNavController.current
        // This is the same owner as above, so SafetyCardViewModel shares a store with the
        // onboarding view model.
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val parameterValue = defaultExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        val resolveViewModel =
            resolveViewModel(SafetyCardViewModel::class, viewModelStoreOwner.viewModelStore, null, parameterValue, null, scope, null)
        val showActivateSafetyCardState =
            (resolveViewModel as SafetyCardViewModel).showActivateSafetyCard.collectAsStateWithLifecycle()
        // Runs on every resume, not only the first, so the state can refresh after returning from
        // elsewhere.
        LaunchOnResume {
            viewModel.viewResumed()
        }
        // Saved across recreation, so a restored screen does not open the details again.
        var safetyCardShown by rememberSaveable { mutableStateOf(false) }
        SafetyOnboardingScreen(
            safetyOnboarding = state,
            isVisible = showActivateSafetyCardState.value,
            onBackPressed = onBackClick,
            onActiveSafetyClick = onSafetyClick,
            onRetryClick = viewModel::retryClicked,
            onItemClick = { navController.navigate(SafetyOnboardingDetailsRoute(it).navigator()) },
            modifier = Modifier.background(GalrotixTheme.colors.surface.primary)
        )
        // Opens the details screen once for a number handed in from outside
        LaunchOnce {
            // With no preselected number, the onboarding screen stays put.
            preselectedPhoneNumber?.let {
                if (safetyCardShown.not()) {
                    navController.navigate(SafetyOnboardingDetailsRoute(it).navigator())
                    safetyCardShown = true
                }
            }
        }
    }
}

fun NavGraphBuilder.safetyOnboarding(
    onBackClick: () -> Unit,
    onSafetyClick: () -> Unit,
    preselectedPhoneNumber: String?
) {
    onboardingRoute(onBackClick, onSafetyClick, preselectedPhoneNumber)
    // The onboarding route is registered first, then the details route it navigates to.
    addSafetyScreen()
}
