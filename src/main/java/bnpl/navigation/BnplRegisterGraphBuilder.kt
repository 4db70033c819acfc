/*
 * Adds the national-ID (ssn) registration screen to the navigation graph and wires it to its view
 * model, tracker and toast. The screen draws BNPLRegistration from the view model's state. Ssn
 * edits and the activate click go to the view model. The registerState that comes back drives what
 * happens next: a loaded result pops this screen, and an error shows a toast and is then cleared.
 */
package bnpl.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import bnpl.BnplNavigator
import compose.extension.LaunchOnce
import compose.extension.state
import app.theme2.GalrotixTheme as AppTheme
import links.openUrl
import loadable.ErrorDestination
import loadable.LoadedState
import modifier.clickableWithNoRipple
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import bnpl.registration.BnplRegistrationViewModel
import theme.PassengerOldTheme
import toast.LocalToast
import tracking.BnplTracker
import ui.BNPLRegistration

class BnplRegisterGraphBuilder : BnplNavigator {
    override fun NavGraphBuilder.bnplRegisterGraph(navController: NavController) {
        composable(route = "bnpl/registration/ssn-registration") {
            // The view model is created with true as its only parameter.
            val viewModel = koinViewModel<BnplRegistrationViewModel> { parametersOf(true) }
            val context = LocalContext.current
            val toast = LocalToast.current
            val bnplTracker = koinInject<BnplTracker>()

            val uiState by viewModel.state()

            // Logs the screen-open event once, not on every recomposition.
            LaunchOnce {
                bnplTracker.nationalIdScreenOpened()
            }

            // Keyed on registerState, so it runs again each time the registration result changes.
            LaunchedEffect(uiState.registerState) {
                when (val state = uiState.registerState) {
                    is LoadedState -> {
                        navController.popBackStack()
                    }

                    is ErrorDestination -> {
                        // A missing error title gives an empty toast. Clearing the state
                        // afterwards moves registerState off the error, so a repeated error
                        // changes the key again and is shown again.
                        toast.value.error(state.title ?: "")
                        viewModel.clearedState()
                    }

                    else -> Unit
                }
            }

            PassengerOldTheme {
                BNPLRegistration(
                    ssn = uiState.ssn,
                    termsAndConditionsChecked = false,
                    registerState = uiState.registerState,
                    modifier = Modifier
                        .background(AppTheme.colors.surface.primary)
                        .clickableWithNoRipple()
                        .statusBarsPadding(),
                    onSsnChange = viewModel::ssnUpdated,
                    onBackClicked = {
                        bnplTracker.nationalIdScreenBackClicked()
                        navController.popBackStack()
                    },
                    onActionClicked = {
                        bnplTracker.nationalIdScreeActivateClicked()
                        viewModel.registerClicked()
                    },
                    onTitleClicked = {
                        context.openUrl(viewModel.TACLink)
                    },
                    phoneNumber = uiState.phoneNumber
                )
            }
        }
    }
}
