/*
 * Supplies the composable content for two auth navigation destinations as reassignable lambdas, so
 * a nav graph can render them and other code can swap in different content. One builds the
 * confirmation code screen from route arguments, and the other shows the call-based code bottom
 * sheet.
 */
package auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.android.ext.toPrettyMobileFormat
import app.compose.pair.RouteStack
import app.model.PhoneNumber
import app.navigation.route2.ConfirmationCodeScreenRoute
import app.navigation.route2.GetConfirmCodeByCallBottomSheetRoute
import auth.signup.ConfirmationCodeScreen

internal object AuthNavGraphLambdas {
    /**
     * Every screen argument comes from the route's argument, but the phone number is reformatted
     * with toPrettyMobileFormat before it is wrapped in PhoneNumber, so the screen gets the
     * display form.
     */
    var confirmationScreenLambda: @Composable (AnimatedContentScope.(routeStack: RouteStack<ConfirmationCodeScreenRoute>) -> Unit) =
        { routeStack ->
            ConfirmationCodeScreen(
                captchaUrl = routeStack.argument.captchaUrl,
                tokenRefreshMode = routeStack.argument.tokenRefreshMode,
                countdown = routeStack.argument.countdown,
                phoneNumber = PhoneNumber(routeStack.argument.phoneNumber.toPrettyMobileFormat())
            )
        }


    /**
     * The route stack is accepted to match the sheet signature but never read, so the sheet has no
     * route input.
     */
    var bottomSheetLambda: @Composable (ColumnScope.(routeStack: RouteStack<GetConfirmCodeByCallBottomSheetRoute>) -> Unit) =
        {
            OTPCallBottomSheet()
        }
}
