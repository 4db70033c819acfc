/*
 * Adds the BNPL registration destination to a navigation graph under rootName. When that
 * destination is shown, it gets a registration view model and a tracker from Koin. It picks the
 * first registration step from the view model's current state and passes that state, the caller's
 * callbacks and the SSN update handler to RegisterContent inside WithNavigation.
 */
package bnpl.navigation

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import bnpl.analytics.BnplTracker
import bnpl.navigation.BnplRoute.RegistrationRoute
import bnpl.registration.BnplRegistrationViewModel

import compose.pixel.WithNavigation

import core.compose.state

import education.EmptyState

import featuretoggle.walletEnhancementEnabled

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

internal fun NavGraphBuilder.registerNavGraph(
    isEducationHidden: Boolean,
    rootName: String,
    onActivatePressed: () -> Unit,
    onError: (errorMessage: String?) -> Unit,
    onBackPressed: () -> Unit
) {
    composable(route = rootName) {
        // Koin hands isEducationHidden to the view model as a construction parameter.
        val viewModel: BnplRegistrationViewModel = koinViewModel(parameters = {
            parametersOf(isEducationHidden)
        })
        val tracker = koinInject<BnplTracker>()
        // startRoute below is worked out again from this state's current value each time the
        // destination is composed.
        val uiState = viewModel.state()

        val context = LocalContext.current
        // The promotion step is skipped when there is no education to show or wallet enhancement is enabled
        val startRoute = if (uiState.value.education is EmptyState
            || walletEnhancementEnabled()
        ) {
            RegistrationRoute.Ssn.navigationName()
        } else {
            RegistrationRoute.Promotion.navigationName()
        }

        WithNavigation {
            // SSN edits go straight to the view model, and the other callbacks pass through
            // unchanged from the caller.
            RegisterContent(
                startDestination = startRoute,
                uiState = uiState.value,
                onActivatePressed = onActivatePressed,
                onError = onError,
                onSsnChanged = viewModel::ssnUpdated,
                onBackPressed = onBackPressed,
                tracker = tracker,
                context = context
            )
        }
    }
}
