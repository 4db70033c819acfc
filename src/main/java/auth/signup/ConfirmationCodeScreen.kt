/*
 * Shows the confirmation-code page for a phone number and wires its callbacks to
 * ConfirmationViewModel. It gets three view models from the hosting activity's ViewModelStore
 * through Koin, so other screens on that activity share the same instances. On first composition
 * it marks the current ride screen as unknown, seeds the captcha and timer, and applies the
 * confirmation data. When confirmation state turns Success, it clears it, hides the keyboard and
 * navigates: back if canNavigateBack, otherwise to the post-login destination for registered users
 * or to sign-up for the rest. Robocall resend results are shown as toasts.
 */
package auth.signup

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.chat.di.hideKeyboard
import app.auth5.ConfirmationViewModel
import app.auth5.LoggedInViewModel
import app.model.PhoneNumber
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import org.koin.compose.currentKoinScope
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.navigation.route2.ConfirmationCodeScreenRoute
import app.navigation.route2.GetConfirmCodeByCallBottomSheetRoute
import app.navigation.route2.LoginScreenRoute
import app.navigation.route2.SignUpScreenRoute
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldTheme
import app.resource.Failure
import app.resource.Success
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import auth.navigation.routes.navigationRoute
import auth.navigation.routes.navigator
import auth.ui.ConfirmationCodePage
import compose.extension.LaunchOnce
import compose.extension.state
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.auth.R
import ui.snackbar.localToast as LocalToast

/**
 * captchaUrl and timerSeconds are only handed to the view model, and canNavigateBack decides where
 * a successful confirmation leads.
 */
@Composable
internal fun ConfirmationCodeScreen(
    captchaUrl: String?,
    canNavigateBack: Boolean,
    timerSeconds: Int,
    phoneNumber: String
) {
    PassengerOldTheme {
        val context = LocalContext.current
        val activity = LocalActivity.current
        val controller = LocalNavigation.current
        val navigator = LocalSollafenNavigator.current
        // View models are scoped to the hosting activity
        val screenStateHolder: ScreenStateHolder = run {
            val koinScope = currentKoinScope()
            // The cast throws if the context's activity is not a ComponentActivity.
            val owner = LocalContext.current.getActivity() as ComponentActivity
            val extras = defaultExtras(owner)
            // Resolving against the activity's store keeps the instance alive across
            // recompositions and after this screen leaves composition.
            resolveViewModel(ScreenStateHolder::class, owner.viewModelStore, null, extras, null, koinScope, null)
        }
        val loggedInViewModel: LoggedInViewModel = run {
            val koinScope = currentKoinScope()
            val owner = LocalContext.current.getActivity() as ComponentActivity
            val extras = defaultExtras(owner)
            resolveViewModel(LoggedInViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null)
        }
        val viewModel: ConfirmationViewModel = run {
            val koinScope = currentKoinScope()
            val owner = LocalContext.current.getActivity() as ComponentActivity
            val extras = defaultExtras(owner)
            resolveViewModel(ConfirmationViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null)
        }
        // Reading value during composition subscribes this screen, so each state change recomposes
        // it and re-runs the when block below.
        val state = viewModel.state().value
        // Back press leaves the auth flow and returns to the super-app root
        fun onBackPressed() {
            navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
        }
        // Intercepting back stops the navigation stack from returning to the previous route, such
        // as login.
        BackHandler(onBack = ::onBackPressed)
        LaunchOnce { screenStateHolder.updateScreen(RideScreen.Unknown) }
        LaunchOnce { viewModel.setCaptchaUrl(captchaUrl); viewModel.startTimer(timerSeconds) }
        ConfirmationCodePage(
            phoneNumber = phoneNumber,
            onCaptchaChanged = { viewModel.captchaChanged(it) },
            onResendClicked = {
                when (it) {
                    // SMS resends directly, while RoboCall opens a bottom sheet; popUpTo with
                    // inclusive false keeps this screen beneath the sheet.
                    OTPOption.SMS -> viewModel.resendVerificationCode(it)
                    OTPOption.RoboCall -> controller.navigate(
                        GetConfirmCodeByCallBottomSheetRoute.INSTANCE.navigator()
                    ) { popUpTo(ConfirmationCodeScreenRoute.navigationRoute()) { inclusive = false } }
                }
            },
            sendConfirmationCode = { viewModel.sendConfirmationCode(it, canNavigateBack) },
            onEditPhoneNumber = {
                viewModel.clearConfirmation(); controller.popBackStack()
            },
            viewState = state
        )
        val toast = LocalToast.current
        // Keyed on resendState, so this relaunches whenever the resend result changes, and only a
        // RoboCall success shows the call notice.
        LaunchedEffect(state.resendState) {
            val resendState = state.resendState
            if (state.lastSelectedOTPMethod == OTPOption.RoboCall && resendState is Success) {
                toast.value.success(context.getString(R.string.select_otp_call)) {}
            }
        }
        LaunchedEffect(state.resendState) {
            val resendState = state.resendState
            // A RoboCall failure shows a toast only when the failure carries a non-null title.
            if (state.lastSelectedOTPMethod == OTPOption.RoboCall && resendState is Failure) {
                resendState.title?.let { toast.value.error(it) }
            }
        }
        LaunchOnce { viewModel.applyConfirmationData(PhoneNumber(phoneNumber), timerSeconds, canNavigateBack) }
        // This branch runs during composition, so clearConfirmation and the navigation calls fire
        // on any recomposition that sees Success.
        when (val confirmationState = state.confirmationCodeState) {
            is Success -> {
                viewModel.clearConfirmation()
                // Null data or a null registered flag counts as not registered and sends the user
                // to sign-up.
                val isSuccess = confirmationState.data?.registered ?: false
                if (activity != null) {
                    hideKeyboard(activity)
                }
                // When the screen was opened with back navigation allowed, success simply pops
                // back instead of entering post-login or sign-up.
                if (canNavigateBack)
                    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
                else {
                    if (isSuccess) {
                        val postLoginDestinationv2 =
                            loggedInViewModel.currentState.postLoginDestination
                        // The destination is read before navigating and is then handed back to the
                        // view model through setDestination.
                        navigator.navigateToScreen(toPostLoginScreen(postLoginDestinationv2))
                        loggedInViewModel.setDestination(postLoginDestinationv2)
                    } else controller.navigate(SignUpScreenRoute.INSTANCE.navigator()) {
                        // Popping up to login inclusively removes login and this screen from the
                        // stack, so back from sign-up does not return to either.
                        popUpTo(LoginScreenRoute.INSTANCE.navigationRoute()) { inclusive = true }
                    }
                }

            }
            else -> {}
        }
    }
}
