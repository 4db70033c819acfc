package credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.focus.AuthorizeBottomSheet
import app.invest.withdraw.WithdrawViewModel
import app.koin.bridge.KoinLookup
import app.navigation.graph.DirectDebitRoute
import app.ssn.state.AuthorizationScreen
import compose.extension.state

/**
 * دیالوگ احراز هویت کاربر
 */
@Composable
internal fun AuthorizeUserContent(
    navController: NavHostController,
    viewModel: WithdrawViewModel
) {
    // The authorization screen is resolved through KoinLookup rather than passed in as a
    // parameter.
    val authorizationScreen: AuthorizationScreen by KoinLookup.inject(AuthorizationScreen::class.java)
    // The bottom sheet is built only inside onUserAuthorized. phoneNumber is read from the view
    // model's state when the sheet composes. A successful verification clears the result, pops this
    // destination and then navigates to WithdrawRequest, so the sheet is not left underneath.
    authorizationScreen.AuthorizeUser(
        onAuthorizationFailedCallback = { navController.popBackStack() },
        onUserAuthorized = { ssnState, ssnAuthorizationEventHandler ->
            AuthorizeBottomSheet(
                ssn = ssnState.ssn,
                ssnUpdated = { ssn -> ssnAuthorizationEventHandler.onSsnChanged(ssn) },
                phoneNumber = viewModel.state().value.phoneNumber,
                submitStatus = ssnState.userVerificationStatus.map { null },
                onShownErrors = { ssnAuthorizationEventHandler.resetVerificationResult() },
                onCompleted = {
                    ssnAuthorizationEventHandler.resetVerificationResult()
                    navController.popBackStack()
                    navController.navigate(route = DirectDebitRoute.WithdrawRequest.navigationName())
                },
                onClick = { ssnAuthorizationEventHandler.verifySsn() },
                onCloseClick = { navController.popBackStack() })
        }
    )
}
