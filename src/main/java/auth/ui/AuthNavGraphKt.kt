/*
 * Builds the navigation host for the authentication flow. It resolves one AuthViewModel through
 * Koin from the current ViewModelStoreOwner, wraps a bottom-sheet state in a navigator, and picks
 * the start destination from the optional confirmation-code payload. With a payload, the flow
 * opens on the confirmation-code screen filled from its fields; without one, it opens on login.
 * The login and sign-up screens share the view model, and the call-based code request is shown as
 * a bottom sheet.
 */
package auth.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.auth5.AuthViewModel
import app.navigation.route2.ConfirmationCodeScreenRoute
import app.navigation.route2.LoginScreenRoute
import app.navigation.route2.SignUpScreenRoute
import app.navigation.route2.GetConfirmCodeByCallBottomSheetRoute
import auth.navigation.routes.bottomSheet
import auth.navigation.routes.navigationRoute
import auth.navigation.routes.navigator
import auth.navigation.routes.screen
import auth.signup.ConfirmationCodeScreen
import auth.signup.LoginScreen
import auth.signup.SignUpScreen
import com.google.accompanist.navigation.material.BottomSheetNavigator
import compose.extension.SollafenAnimatedNavHost
import navigation.WithNavigation
import org.koin.compose.currentKoinScope
import taxi.tap30.passenger.domain.util.deeplink.ConfirmationCodeNto
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun AuthNavGraph(nto: ConfirmationCodeNto?) {
    // Throws IllegalStateException when composed outside any ViewModelStoreOwner, because the view
    // model needs a store to live in.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Because it resolves against the owner's store, the same AuthViewModel survives recomposition
    // and is shared by LoginScreen and SignUpScreen. The null arguments pass no key, qualifier or
    // parameters.
    val viewModel: AuthViewModel = resolveViewModel(
        AuthViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null,
    )
    // The sheet starts hidden and skips the half-expanded state, so sheet destinations are
    // either fully shown or hidden.
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // remember keeps a single navigator tied to this sheet state across recompositions.
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    // Keyed on nto, so the start route is rebuilt only when a different payload arrives. A
    // non-null nto gives the confirmation-code route built from its four fields; null gives the
    // login route.
    val destinationRoute: String = remember(nto) {
        nto?.let {
            ConfirmationCodeScreenRoute(
                captchaUrl = it.captchaUrl,
                tokenRefreshMode = it.tokenRefreshMode,
                countdown = it.countdown,
                phoneNumber = it.phoneNumber
            ).navigator()
        } ?: run { LoginScreenRoute.INSTANCE.navigationRoute() }
    }
    WithNavigation(navigator = bottomSheetNavigator) {
            navController ->
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = destinationRoute
        ) {
            LoginScreenRoute.INSTANCE
                .screen(this) {
                    LoginScreen(viewModel)
                }
            SignUpScreenRoute.INSTANCE
                .screen(this) {
                    SignUpScreen(viewModel)
                }
            // Registered on the route type rather than an INSTANCE because this destination
            // carries arguments, which are read back as it.argument.
            ConfirmationCodeScreenRoute
                .screen(this) {
                   ConfirmationCodeScreen(
                       captchaUrl = it.argument.captchaUrl,
                       canNavigateBack = it.argument.tokenRefreshMode,
                       timerSeconds = it.argument.countdown,
                       phoneNumber = it.argument.phoneNumber
                   )
                }
            // Added with bottomSheet rather than screen, so navigating here shows
            // OTPCallBottomSheet inside the sheet that bottomSheetNavigator manages.
            GetConfirmCodeByCallBottomSheetRoute.INSTANCE
                .bottomSheet(this) {
                    OTPCallBottomSheet()
                }
        }
    }
}
