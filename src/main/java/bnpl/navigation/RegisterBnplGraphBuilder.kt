/*
 * Adds the BNPL national ID registration screen to a navigation graph and ties
 * BNPLRegistrationViewModel's state to the BNPLRegistration composable. Text edits and button
 * presses go to the view model. A keyed effect watches the register result: Success pops the back
 * stack, and Failure shows an error toast and then calls clearedState. Analytics events are logged
 * when the screen opens and when back or activate is pressed.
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
import app.bnpl.analytics.BnplAnalytics
import app.bnpl.navigation.BnplGraphRegistrar
import app.bnpl.viewmodel.BNPLRegistrationViewModel
import app.designsystem.extension.clickableWithNoRipple
import app.resource.Failure
import app.resource.Success
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.theme.PassengerOldTheme
import app.view.util.openUrl
import bnpl.composables.BNPLRegistration
import compose.extension.LaunchOnce
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ui.snackbar.localToast

class RegisterBnplGraphBuilder : BnplGraphRegistrar {
    /**
     * builder.run makes the composable call apply to the given NavGraphBuilder, so the destination
     * is added to the caller's graph.
     */
    override fun bnplRegisterGraph(builder: NavGraphBuilder, navController: NavController) = builder.run {
        composable(route = "bnpl/registration/ssn-registration") {
            val viewModel = koinViewModel<BNPLRegistrationViewModel> { parametersOf(true) }
            val context = LocalContext.current
            val toastState = localToast.current
            val analytics: BnplAnalytics = koinInject()
            // Delegated state, so each new value from the view model recomposes the screen with
            // the current ssn, phone number and register result.
            val ssnRegisterState by viewModel.state()
            LaunchOnce { analytics.nationalIdScreenOpened() }
            // Keyed only on registerState, so typing into the ssn field does not restart this
            // effect; it runs again only when the register result changes.
            LaunchedEffect(ssnRegisterState.registerState) {
                when (val result = ssnRegisterState.registerState) {
                    is Success -> navController.popBackStack()
                    is Failure -> {
                        // A Failure with a null title still shows an error toast, with empty text.
                        toastState.value.error(result.title.orEmpty())
                        // Runs after the toast; if it resets registerState, the effect key
                        // changes, so a later equal Failure shows the toast again.
                        viewModel.clearedState()
                    }

                    else -> Unit
                }
            }
            // The background colour comes from AppTheme2, not from the PassengerOldTheme that
            // wraps the screen.
            PassengerOldTheme {
                BNPLRegistration(
                    ssnRegisterState.ssn,
                    false,
                    modifier = Modifier
                        .background(color = AppTheme2.colors.surface.primary)
                        .clickableWithNoRipple()
                        .statusBarsPadding(),
                    phoneNumber = ssnRegisterState.phoneNumber,
                    registerState = ssnRegisterState.registerState,
                    onSsnChanged = { viewModel.ssnUpdated(it.orEmpty()) },
                    onBackPressed = {
                        analytics.nationalIdScreenBackClicked()
                        navController.popBackStack()
                    },
                    onActivatePressed = {
                        analytics.nationalIdScreeActivateClicked()
                        viewModel.registerClicked()
                    },
                    onTACClicked = {
                        openUrl(context, viewModel.getTACLink())
                    },
                )
            }
        }
    }
}
