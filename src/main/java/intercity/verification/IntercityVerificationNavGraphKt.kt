/*
 * Shows the intercity SSN verification screen as the only destination of an animated nav host,
 * feeding an SsnState into SSNVerificationPage and sending user input to SsnVerificationActions.
 * Each new state runs side effects. A Failure raises a toast. A Success shows an in-app alert,
 * calls onVerificationSuccess and can reset the result. An SsnNotMatched Shahkar failure, as
 * classified by isNotMatchedFailed, also opens a bottom sheet that the user cannot swipe away.
 * Other failures go through showErrors. Closing the sheet hides it and calls onErrorDialogClose.
 */
package intercity.verification

import alert.InAppAlert
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.component.SSNVerificationPage
import app.ssn.state.SsnState
import app.ssn.state.SsnVerificationActions
import app.architecture.StringResource
import app.ui.theme.sollafenShapes as SollafenShapes
import app.ui.theme.bottomSheet
import com.google.accompanist.navigation.animation.composable
import compose.extension.SollafenAnimatedNavHost
import app.designsystem.extension.touchable
import inappalert.InAppAlertViewModel
import kotlinx.coroutines.launch
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import app.resource.Failure
import app.resource.Success
import taxi.tap30.passenger.domain.entity.ShahkarErrorType
import taxi.tap30.passenger.domain.entity.ShahkarExceptionType
import taxi.tap30.passenger.domain.entity.ShahkarThrowable
import taxi.tap30.passenger.feature.ridepreview.R
import ui.snackbar.localToast as LocalToast
import ui.snackbar.showErrors

/**
 * resetVerificationOnSuccess decides whether a Success is cleared through intercityEvents after
 * the success callback. The onBackPressed parameter serves only the system back gesture.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
@Composable
fun IntercityVerificationNavGraph(
    modifier: Modifier = Modifier,
    resetVerificationOnSuccess: Boolean,
    onVerificationSuccess: () -> Unit,
    state: SsnState,
    intercityEvents: SsnVerificationActions,
    onBackPressed: () -> Unit,
    onErrorDialogClose: () -> Unit,
) {
    // The no-op click handler consumes touches on the background
    val modifier: Modifier = modifier.fillMaxSize().background(MaterialTheme.colors.background).touchable { }

    WithNavigation(modifier = modifier) { navHost ->

        val destination: String = SsnVerificationDestination.VerificationHomeDestination.navigationName()
        // The start destination is the only route registered, so this host has nothing to navigate
        // to within the graph.
        SollafenAnimatedNavHost(
            navController = navHost,
            startDestination = destination
        ) {
            composable(
                SsnVerificationDestination.VerificationHomeDestination.navigationName()
            ) {
                val toast = LocalToast.current
                val context = LocalContext.current

                val viewModel: InAppAlertViewModel = koinViewModel()
                // System back calls the caller's onBackPressed. The page's own back button goes to
                // intercityEvents.onBackPressed instead, so the two back paths can differ.
                BackHandler {
                    onBackPressed()
                }

                // The effect is keyed on the whole state and runs again whenever state stops being
                // equal to its previous value. While the status stays Success, a change to any
                // other field repeats the alert and callback unless resetVerificationOnSuccess
                // clears it.
                LaunchedEffect(key1 = state) {
                    val verificationStatus = state.userVerificationStatus
                    if (verificationStatus is Failure) {
                        // Every Failure raises this toast, including SsnNotMatched, which also
                        // opens the sheet below.
                        toast.value.error(verificationStatus)
                    }

                    if (state.userVerificationStatus is Success) {
                        viewModel.showAlert(
                            InAppAlert.Message(
                                StringResource.ResStringResource(R.string.your_verification_was_successful)
                                    .getString(context)
                            )
                        )
                        // The steps run in a fixed order: the alert is queued first, then the
                        // caller is notified, and only then is the result reset.
                        onVerificationSuccess()
                        if (resetVerificationOnSuccess) {
                            intercityEvents.resetVerificationResult()
                        }
                    }
                }

                // isError is a constant false, so errors reach the user through the toast,
                // showErrors and the sheet.
                SSNVerificationPage(
                    ssn = state.ssn,
                    isError = false,
                    registerState = state.userVerificationStatus,
                    onSsnChanged = {
                        intercityEvents.onSsnChanged(it)
                    },
                    onBackPressed = {
                        intercityEvents.onBackPressed()
                    },
                    onActivatePressed = {
                        intercityEvents.verifySsn()
                    },
                    onTACClicked = {
                        intercityEvents.onTACClicked()
                    },
                    phoneNumber = state.phoneNumber,
                    titleRes = R.string.intercity_verification,
                    subtitleRes = R.string.verification_needed_for_intercity,
                    buttonTextRes = R.string.record_and_continue
                )

                // confirmValueChange always returns false, which rejects gesture-driven state
                // changes. skipHalfExpanded makes show() open the sheet fully in one step.
                val sheetState = androidx.compose.material.rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    confirmValueChange = { false },
                    skipHalfExpanded = true
                )
                // Because remember is keyed on state, the flag goes back to false for each new
                // state, and a repeated SsnNotMatched failure sets it again.
                val sheetVisible = remember(state) { mutableStateOf(false) }
                if (state.userVerificationStatus is Failure) {
                    if (isNotMatchedFailed(state))
                        sheetVisible.value = true
                    else
                        state.userVerificationStatus.showErrors {
                            intercityEvents.resetVerificationResult()
                        }
                }

                // The effect only calls show() when the flag turns true. Nothing here hides the
                // sheet when the flag returns to false; that happens only in onBottomSheetClose.
                LaunchedEffect(key1 = sheetVisible.value) {
                    if (sheetVisible.value) sheetState.show()
                }

                val scope = rememberCoroutineScope()
                // hide() animates in a launched coroutine, while onErrorDialogClose runs right
                // away without waiting for the animation.
                val onBottomSheetClose: () -> Unit = {
                    scope.launch { sheetState.hide() }
                    onErrorDialogClose()
                }

                ModalBottomSheetLayout(
                    sheetContent = {
                        SsnWarningBottomSheet(
                            onButtonClick = onBottomSheetClose,
                            titleText = stringResource(id = R.string.invalid_ssn),
                            bodyText = stringResource(id = R.string.ssn_is_invalid_please_check_again),
                            iconResource = painterResource(id = R.drawable.ic_red_warning_64)
                        )
                        BackHandler(enabled = sheetState.isVisible, onBottomSheetClose)
                    },
                    sheetState = sheetState,
                    sheetShape = SollafenShapes.bottomSheet
                ) {

                }
            }
        }
    }


}

/**
 * The check returns true only for a Failure whose throwable is a ShahkarThrowable of
 * ShahkarHttpException type with shahkarErrorType SsnNotMatched. For example, an HTTP exception
 * with a null shahkarError gives null, which does not equal SsnNotMatched, so the result is false.
 * A Success also gives false.
 */
fun isNotMatchedFailed(state: SsnState): Boolean {
    val verificationStatus = state.userVerificationStatus
    return (verificationStatus is Failure) && (verificationStatus.throwable is ShahkarThrowable &&
            (verificationStatus.throwable as ShahkarThrowable).shahkarExceptionType is ShahkarExceptionType.ShahkarHttpException &&
            ((verificationStatus.throwable as ShahkarThrowable).shahkarExceptionType as ShahkarExceptionType.ShahkarHttpException).shahkarError?.shahkarErrorType == ShahkarErrorType.SsnNotMatched)
}
