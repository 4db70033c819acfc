/*
 * Registers one destination at the given route that takes a Long "amount" argument and hosts a
 * nested Tara wallet flow inside it, covering onboarding, activation, payment, result screens and
 * settings sheets. Four Koin view models are taken from the current ViewModelStoreOwner outside
 * the inner nav host, so every inner destination shares the same instances and state. On each
 * recomposition, registration and purchase results are checked; a Success or Failure navigates to
 * a result screen and the state is then reset so that navigation is not repeated. A successful
 * deactivation clears settings state and leaves the whole flow through onBackPressed.
 */
package wallet.tara.graph

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.component.OnBoarding
import app.compose.component.Outcome
import app.compose.component.ResultScreen
import app.config4.GetAppConfigUseCase
import app.designsystem.extension.clickableWithNoRipple
import app.resource.Failure
import app.resource.Success
import app.theme2.GalrotixTheme
import app.ui.theme.PassengerOldTheme
import app.view.util.openUrl
import coil.compose.AsyncImage
import app.wallet.navigation.PaymentRoute
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import taxi.tap30.api.Hint
import taxi.tap30.wallet.external.R
import tara.payment.OnBoardingTaraViewModel
import tara.payment.SettingType
import tara.payment.TaraPaymentViewModel
import tara.payment.TaraSettingsViewModel
import tara.payment.TaraWalletRegistrationViewModel
import ui.paymentpreviews.FailedTaraWalletPaymentScreen
import ui.paymentpreviews.SuccessfulTaraWalletPaymentScreen
import ui.paymentpreviews.TaraWalletDeactivationBottomSheet
import ui.paymentpreviews.TaraWalletSettingsBottomSheet
import wallet.ui.tara.SelectTaraWalletBottomSheet
import wallet.ui.tara.TaraErrorBottomSheet
import wallet.ui.tara.TaraPayment
import wallet.ui.tara.TaraWalletRegistration

/**
 * Declaring the argument as LongType lets getLong read it from the back stack entry's arguments
 * bundle. It is used only for "amount".
 */
private fun NavArgumentBuilder.longNavArgument() {
    type = NavType.LongType
}

/**
 * The opt-in is needed for the accompanist bottomSheet destinations below. onBackPressed is the
 * single exit for the whole flow, used by back buttons, result screens, the retry sheet's cancel
 * and a successful deactivation. showPaymentHome wins over showOnboarding when both are true.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.taraNavGraphComposable(
    showOnboarding: Boolean,
    showPaymentHome: Boolean,
    route: String,
    applyStatusBarPadding: Boolean,
    onBackPressed: () -> Unit,
) {
    // parametersOf builds positional Koin parameters, so the amount goes first and null second.
    // The payment view model's definition receives them in that order.
    fun createKoinParams(amount: Long) = parametersOf(amount, null)

    // If the entry carries no arguments bundle, the amount read just below falls back to 0L. For
    // example, an entry without arguments creates the payment view model with amount 0.
    composable(
        route = route,
        arguments = listOf(navArgument("amount") { longNavArgument() })
    ) { backStackEntry ->

        val amount = backStackEntry.arguments?.getLong("amount") ?: 0L

        // Wrapping the status bar padding in then(...) keeps the modifier chain unchanged when
        // applyStatusBarPadding is false, because then(Modifier) adds nothing.
        Box(
            modifier = Modifier
                .clickableWithNoRipple()
                .background(GalrotixTheme.colors.surface.primary)
                .then(if (applyStatusBarPadding) Modifier.statusBarsPadding() else Modifier)
        ) {
            PassengerOldTheme {
                // The controller supplied here drives the inner SollafenAnimatedNavHost, and every
                // result-based navigate call below goes through it.
                WithNavigation { navHostController ->

                    val context = LocalContext.current
                    // This scope is captured once and used only for the onboarding view model. The
                    // other three call currentKoinScope() again inline.
                    val currentKoinScope = currentKoinScope()
                    val currentViewModelStoreOwner = LocalViewModelStoreOwner.current
                    // checkNotNull throws IllegalStateException with the given message when no
                    // owner is provided. Because the view model is keyed to that owner, later
                    // recompositions get the same instance rather than a new one.
                    val onBoardingViewModel = koinViewModel<OnBoardingTaraViewModel>(
                        viewModelStoreOwner = checkNotNull(currentViewModelStoreOwner) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        },
                        parameters = null,
                        scope = currentKoinScope,
                    )
                    // The onboarding state is read at this level and later consumed only by the
                    // onboarding destination's education hint.
                    val onBoardingTaraState by onBoardingViewModel.state()
                    val currentViewModelStoreOwner2 = LocalViewModelStoreOwner.current
                    // The parameters lambda supplies the route's amount. Koin only needs it when
                    // it has to create the instance, so a cached instance keeps the amount it was
                    // built with.
                    val taraPaymentViewModel = koinViewModel<TaraPaymentViewModel>(
                        viewModelStoreOwner = checkNotNull(currentViewModelStoreOwner2) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        },
                        parameters = { createKoinParams(amount) },
                        scope = currentKoinScope(),
                    )
                    // This is the same owner lookup and null check as above, repeated for the
                    // registration view model.
                    val currentViewModelStoreOwner3 = LocalViewModelStoreOwner.current
                    val taraRegisterViewModel = koinViewModel<TaraWalletRegistrationViewModel>(
                        viewModelStoreOwner = checkNotNull(currentViewModelStoreOwner3) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        },
                        parameters = null,
                        scope = currentKoinScope(),
                    )
                    // This is the same pattern again, for the settings view model that serves both
                    // the settings and deactivation sheets.
                    val currentViewModelStoreOwner4 = LocalViewModelStoreOwner.current
                    val settingsViewModel = koinViewModel<TaraSettingsViewModel>(
                        viewModelStoreOwner = checkNotNull(currentViewModelStoreOwner4) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        },
                        parameters = null,
                        scope = currentKoinScope(),
                    )
                    // Settings state is observed outside the nav host, so a deactivation result is
                    // seen here no matter which inner destination is showing.
                    val settingsState by settingsViewModel.state()

                    // The state is cleared before onBackPressed runs, so the next recomposition no
                    // longer sees Success and does not exit a second time.
                    if (settingsState.deactivationState is Success<*>) {
                        settingsViewModel.clearState()
                        onBackPressed()
                    }

                    // Start destination is chosen once: payment home, then onboarding, else activation
                    val routeState = remember {
                        // remember has no keys, so later changes to showPaymentHome or
                        // showOnboarding do not move the start destination. For example, if both
                        // are true the flow starts at PaymentHomeRoute; if both are false it
                        // starts at ActivationRoute.
                        mutableStateOf(
                            when {
                                showPaymentHome -> PaymentRoute.ExternalTaraRoute.PaymentHomeRoute.navigationName()
                                showOnboarding -> PaymentRoute.ExternalTaraRoute.OnboardingRoute.navigationName()
                                else -> PaymentRoute.ExternalTaraRoute.ActivationRoute.navigationName()
                            },
                        )
                    }

                    // A registration Success pushes the activation-success screen and a Failure
                    // pushes the activation-failed screen. clearedState then moves registerState
                    // away from that result so the navigate call is not made again on the next
                    // recomposition. Any other state does nothing here.
                    val registerState by taraRegisterViewModel.state()
                    when (registerState.registerState) {
                        is Success<*> -> {
                            navHostController.navigate(PaymentRoute.ExternalTaraRoute.ActivationSuccessfulRoute.navigationName())
                            taraRegisterViewModel.clearedState()
                        }
                        is Failure<*> -> {
                            navHostController.navigate(PaymentRoute.ExternalTaraRoute.ActivationFailedRoute.navigationName())
                            taraRegisterViewModel.clearedState()
                        }
                        else -> {}
                    }

                    val paymentState by taraPaymentViewModel.state()

                    // Any purchase Success navigates, but a Failure navigates only when
                    // purchaseFailed is also set. Other failures stay in state and reach
                    // TaraPayment as paymentError, and its onErrorShown resets them. The flag is
                    // read directly from state().value rather than from the delegated
                    // paymentState.
                    when (paymentState.purchaseState) {
                        is Success<*> -> {
                            navHostController.navigate(PaymentRoute.ExternalTaraRoute.PaymentSuccessfulRoute.navigationName())
                            taraPaymentViewModel.resetState()
                        }
                        is Failure<*> -> if (taraPaymentViewModel.state().value.purchaseFailed) {
                            navHostController.navigate(PaymentRoute.ExternalTaraRoute.PaymentFailedRoute.navigationName())
                            taraPaymentViewModel.resetState()
                        }
                        else -> {}
                    }

                    // The Box pins the nav host content to the top-start corner.
                    Box(contentAlignment = Alignment.TopStart) {
                        // The start destination comes from routeState, which was fixed on first
                        // composition. Navigating to a destination pushes it onto this host's back
                        // stack.
                        SollafenAnimatedNavHost(navHostController, routeState.value) {
                            composable(PaymentRoute.ExternalTaraRoute.OnboardingRoute.navigationName()) {
                                // The cast accepts null and yields a null onBoardingData. A
                                // non-null value of any other type would throw ClassCastException.
                                // Pressing activate pushes ActivationRoute on top of onboarding.
                                val education =
                                    onBoardingTaraState.education.data as Hint.FeatureEducationHint?
                                OnBoarding(
                                    education = education?.onBoardingData,
                                    primaryButtonText = stringResource(R.string.activate),
                                    secondaryButtonText = stringResource(R.string.active_later),
                                    onBackPressed = onBackPressed,
                                    onActivatePressed = { navHostController.navigate(PaymentRoute.ExternalTaraRoute.ActivationRoute.navigationName()) },
                                    imagePlaceHolder = { url -> AsyncImage(model = url, contentDescription = null) },
                                    iconLoader = { iconUrl, contentDescription -> AsyncImage(model = iconUrl, contentDescription = contentDescription) },
                                )
                            }

                            composable(PaymentRoute.ExternalTaraRoute.ActivationRoute.navigationName()) {
                                // State is re-read inside the destination so the phone number and
                                // registration progress recompose here. The terms link is opened
                                // with the context captured outside the nav host.
                                val registerState by taraRegisterViewModel.state()

                                TaraWalletRegistration(
                                    phoneNumber = registerState.phoneNumber,
                                    registerState = registerState.registerState,
                                    onBackPressed = onBackPressed,
                                    onActivatePressed = taraRegisterViewModel::registerClicked,
                                    onTACClicked = { openUrl(context, taraRegisterViewModel.getTACLink()) }
                                )
                            }

                            composable(PaymentRoute.ExternalTaraRoute.ActivationSuccessfulRoute.navigationName()) {

                                // Done leaves the whole flow through onBackPressed instead of
                                // popping back to activation.
                                ResultScreen(
                                    status = Outcome.Successful,
                                    titleText = stringResource(R.string.successfull_activation_of_tara_wallet),
                                    subtitleText = stringResource(R.string.activation_of_tara_wallet_description),
                                    onDoneClick = onBackPressed,
                                )
                            }

                            composable(PaymentRoute.ExternalTaraRoute.ActivationFailedRoute.navigationName()) {
                                // The failed result also exits the flow on done rather than
                                // returning to the activation screen for a retry.
                                ResultScreen(
                                    status = Outcome.Failed,
                                    titleText = stringResource(R.string.failed_activation_of_tara_wallet),
                                    subtitleText = stringResource(R.string.failed_tara_activation_description),
                                    onDoneClick = onBackPressed,
                                )
                            }

                            composable(PaymentRoute.ExternalTaraRoute.PaymentHomeRoute.navigationName()) {
                                // Pay calls attemptToPurchase, and its outcome is routed by the
                                // purchaseState check above. showOtp is the inverse of
                                // optionalOtp, so the code field is hidden when OTP is optional.
                                // When loading accounts fails, the account state is reset first
                                // and then the retry sheet is pushed.
                                val paymentState by taraPaymentViewModel.state()

                                TaraPayment(
                                    ridePrice = paymentState.ridePrice.toString(),
                                    otpCode = paymentState.otpCode,
                                    selectedAccount = paymentState.selectedAccount,
                                    onSelectAccountsList = {
                                        navHostController.navigate(PaymentRoute.ExternalTaraRoute.AccountSelectionRoute.navigationName())
                                    },
                                    onClickPayButton = taraPaymentViewModel::attemptToPurchase,
                                    onClickSettingsButton = {
                                        navHostController.navigate(PaymentRoute.ExternalTaraRoute.SettingsRoute.navigationName())
                                    },
                                    onBackPressed = onBackPressed,
                                    onRequestCode = taraPaymentViewModel::attemptToSendOtp,
                                    onOtpTextChange = taraPaymentViewModel::otpUpdated,
                                    onTimerFinished = {},
                                    onFailedGettingAccounts = {
                                        taraPaymentViewModel.resetAccountState()
                                        navHostController.navigate(PaymentRoute.ExternalTaraRoute.PaymentRetryRoute.navigationName())
                                    },
                                    onErrorShown = taraPaymentViewModel::resetState,
                                    accountsState = paymentState.accountsState,
                                    payState = paymentState.purchaseState,
                                    otpSendState = paymentState.timerCounter,
                                    otpState = paymentState.counterState,
                                    paymentError = paymentState.purchaseError,
                                    isPayEnabled = paymentState.buttonEnabled,
                                    showOtp = !paymentState.optionalOtp,
                                )
                            }

                            composable(PaymentRoute.ExternalTaraRoute.PaymentSuccessfulRoute.navigationName()) {
                                // The amount is read once from state().value when this screen
                                // composes, after resetState has already run at the navigation
                                // step above.
                                SuccessfulTaraWalletPaymentScreen(
                                    onInfoClose = onBackPressed,
                                    amount = taraPaymentViewModel.state().value.ridePrice,
                                )
                            }

                            composable(PaymentRoute.ExternalTaraRoute.PaymentFailedRoute.navigationName()) {
                                // This screen is reached only through the purchaseFailed branch,
                                // and closing it exits the flow.
                                FailedTaraWalletPaymentScreen(
                                    onInfoClose = onBackPressed,
                                    infoText = stringResource(R.string.failed_tara_purchase_error_message),
                                )
                            }

                            bottomSheet(PaymentRoute.ExternalTaraRoute.AccountSelectionRoute.navigationName()) {
                                // The accounts come from accountsState.data as it is at
                                // composition time. Choosing one updates the selected wallet in
                                // the view model and then pops back to payment home, where
                                // selectedAccount shows the change.
                                val accounts =
                                    taraPaymentViewModel.state().value.accountsState.data
                                SelectTaraWalletBottomSheet(
                                    onDismissPressed = { navHostController.popBackStack() },
                                    onItemClicked = { account ->
                                        taraPaymentViewModel.selectedWalletUpdated(account)
                                        navHostController.popBackStack()
                                    },
                                    accounts = accounts,
                                )
                            }

                            bottomSheet(PaymentRoute.ExternalTaraRoute.SettingsRoute.navigationName()) {
                                val getAppConfigUseCase = koinInject<GetAppConfigUseCase>()

                                // This remember has no keys, so the config is read once each time
                                // the sheet enters composition. A missing config or missing
                                // taraNordeLor entry counts as disabled, and only then is
                                // the support destination shown.
                                val isTaraWalletDisabled = remember {
                                    val isTaraWalletEnabled =
                                        getAppConfigUseCase.execute().value?.taraNordeLor?.enable ?: false
                                    !isTaraWalletEnabled
                                }

                                // Deactivate pushes the deactivation sheet on top of settings.
                                // Terms and conditions opens settingsViewModel.TACLink in place,
                                // without navigating. The deactivate option's visibility follows
                                // the value computed just above.
                                TaraWalletSettingsBottomSheet(
                                    onDismissPressed = { navHostController.popBackStack() },
                                    onItemClicked = { settingType ->
                                        when (settingType) {
                                            SettingType.Deactivate -> navHostController.navigate(
                                                PaymentRoute.ExternalTaraRoute.SettingsDeactivationRoute.navigationName()
                                            )
                                            SettingType.TermsAndConditions -> {
                                                openUrl(context, settingsViewModel.TACLink)
                                            }
                                        }
                                    },
                                    showDeactivate = isTaraWalletDisabled
                                )
                            }

                            bottomSheet(PaymentRoute.ExternalTaraRoute.SettingsDeactivationRoute.navigationName()) {
                                // Deactivation progress is read from state().value. A Success is
                                // handled at the top level, which clears the state and exits the
                                // whole flow. Cancel pops back to the settings sheet.
                                TaraWalletDeactivationBottomSheet(
                                    data = settingsViewModel.state().value.deactivationState,
                                    onDeactivatePressed = settingsViewModel::attemptingToDeactivateTara,
                                    onCancelPressed = { navHostController.popBackStack() },
                                )
                            }

                            bottomSheet(PaymentRoute.ExternalTaraRoute.PaymentRetryRoute.navigationName()) {
                                // Retry restarts account observation and pops back to payment
                                // home. Cancel leaves the whole flow rather than only closing the
                                // sheet.
                                TaraErrorBottomSheet(
                                    titleText = stringResource(R.string.error_in_connection_with_tara),
                                    onRetryButtonPressed = {
                                        taraPaymentViewModel.observeTaraAccounts()
                                        navHostController.popBackStack()
                                    },
                                    onCancelButtonPressed = { onBackPressed() }

                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
