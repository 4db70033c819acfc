/*
 * Hosts the Compose confirmation-code page inside a fragment, taking the phone number, captcha
 * URL, countdown and token-refresh flag from navigation arguments. When the view is created, it
 * marks the map screen as unknown, seeds the activity-scoped view model with the captcha URL,
 * timer and confirmation data, and renders the page from that view model's state. User actions go
 * either to the view model or to the nav controller. When the confirmation state turns Success,
 * the screen clears it and moves on to signup or the signed-up flow, except in token-refresh mode.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import confirmation.ConfirmationCodeArgs
import confirmation.ConfirmationCodePage
import destination.Destination
import compose.extension.LaunchOnce
import effects.state
import app.resource.Success
import mapscreen.MapScreenStateHolder
import mapscreen.ScreenType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.model.PhoneNumber
import resources.R
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.OTPOption
import theme.PassengerOldTheme
import toasts.LocalToast
import utils.hideKeyboard
import utils.toPrettyMobileFormat
import viewmodel.ConfirmationCodeViewModel
import viewmodel.NavigationViewModel

class ConfirmationCodeScreen : BaseFragment() {

    private val navArgs: ConfirmationCodeArgs by navArgs()
    private val phoneNumber: PhoneNumber by lazy { PhoneNumber(toPrettyMobileFormat(navArgs.phoneNumber)) }
    private val captchaUrl: String by lazy { navArgs.captchaUrl }
    private val countdown: Int by lazy { navArgs.countdown }
    private val tokenRefreshMode: Boolean by lazy { navArgs.tokenRefreshMode }
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()
    override val applyTopMargin: Boolean = true

    /**
     * Scoped to the activity, so its state outlives this fragment; a Success left in it would
     * trigger navigation again on composition, which is why it is cleared before leaving.
     */
    private val confirmationCodeViewModel: ConfirmationCodeViewModel by activityViewModel()
    private val navigationViewModel: NavigationViewModel by activityViewModel()


    /**
     * The keyboard is hidden in every case. In token-refresh mode the method then returns, so
     * nothing is navigated here. Registered users go to the signed-up action and the Splash
     * destination; anyone else goes to signup.
     */
    private fun navigateAfterConfirmation(registered: Boolean) {
        hideKeyboard(requireActivity())
        if (tokenRefreshMode) {
            return
        }
        if (registered) {
            findNavController().navigate(R.id.confirm_code_signed_up)
            navigationViewModel.setDestination(Destination.Splash)
        } else {
            val direction =
                ConfirmationCodeScreenDirections.actionConfirmationCodeViewToSignupView()
            findNavController().navigate(direction)
        }
    }


    private fun navigateToSuperApp() {
        val navController = findNavController()
        // The start destination is set on the freshly inflated graph before setGraph, so the
        // controller opens the super app graph and drops the current back stack.
        val navGraph = navController.navInflater.inflate(R.navigation.sollafen_nav_graph)
        navGraph.setStartDestination(R.id.super_app_nav_graph)
        navController.setGraph(navGraph, null)
    }

    // Back replaces the graph with the super app one instead of popping this screen
    override fun onBackPressed(): Boolean {
        navigateToSuperApp()
        return true
    }

    /**
     * The view is built in code as a ComposeView below rather than inflated, so no layout resource
     * is given.
     */
    override val layoutId: Int get() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mapScreenStateHolder.updateScreen(ScreenType.Unknown)
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LaunchOnce {
                    confirmationCodeViewModel.setCaptchaUrl(captchaUrl)
                    confirmationCodeViewModel.startTimer(countdown)
                }
                // This snapshot feeds the page, the resend toast effect and the navigation check
                // at the end.
                val state = confirmationCodeViewModel.state().value
                PassengerOldTheme {
                    ConfirmationCodePage(
                        phoneNumber = phoneNumber,
                        state = state,
                        tokenRefreshMode = tokenRefreshMode,
                        captchaChanged = { captchaCode ->
                            confirmationCodeViewModel.captchaChanged(captchaCode)
                        },
                        backClicked = {
                            confirmationCodeViewModel.clearConfirmation()
                            findNavController().popBackStack()
                        },
                        verificationCode = { captchaCode ->
                            confirmationCodeViewModel.sendConfirmationCode(
                                code = captchaCode, tokenRefreshMode = tokenRefreshMode
                            )
                        },
                        openOtpBottomSheet = { otpOption ->
                            when (otpOption) {
                                // Only SMS triggers a resend directly; RoboCall opens the call
                                // bottom sheet instead.
                                OTPOption.SMS -> confirmationCodeViewModel.resendVerificationCode(otpOption)
                                OTPOption.RoboCall -> findNavController().navigate(
                                    ConfirmationCodeScreenDirections.actionConfirmationCodeCallBottomSheet()
                                )
                            }
                        }
                    )
                    val toast = LocalToast.current
                    // Keyed on resendState, so it runs again only when that value changes. For
                    // example, a successful resend after choosing SMS shows nothing; only a
                    // RoboCall selection with a Success resend shows the toast.
                    LaunchedEffect(key1 = state.resendState) {
                        val resendState = state.resendState
                        val isSelectedByCall = (state.lastSelectedOTPMethod == OTPOption.RoboCall)
                        if (isSelectedByCall && resendState is Success)
                            toast.value.success(
                                message = context.getString(R.string.select_otp_call),
                                onDismiss = {}
                            )
                    }
                    LaunchOnce {
                        confirmationCodeViewModel.applyConfirmationData(
                            phoneNumber,
                            countdown,
                            tokenRefreshMode
                        )
                    }
                }
                // Checked during composition, not in an effect. Clearing first means the next
                // recomposition no longer sees Success and does not navigate twice. Missing data
                // counts as not registered, which leads to signup.
                val confirmationCodeState = state.confirmationCodeState
                if (confirmationCodeState is Success) {
                    confirmationCodeViewModel.clearConfirmation()
                    navigateAfterConfirmation(confirmationCodeState.data?.registered ?: false)
                }
            }
        }
    }
}
