/*
 * Renders a screen for entering a one-time confirmation code for a phone number, driven by a
 * ConfirmationViewModel.State and by callbacks back to the caller. The code lives in local Compose
 * state that both typed input and an SMS receiver write into. CheckConfirmation watches that value
 * and, at exactly five characters, marks it valid and passes it to sendConfirmationCode, and the
 * confirm button can send the same value again. Resend links, a retry button and a full-screen
 * loading overlay switch on the state's timer, resend and confirmation states.
 */
package auth.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.PrimaryButton
import designsystem.components.LoadingProgressIndicator
import app.designsystem.extension.conditional
import app.designsystem.extension.safeClickable
import app.time4.ConfirmationBox
import app.time4.TimerText
import app.ui.theme.bodyActionable
import app.ui.theme.loadingBackground
import app.ui.theme.subTitle
import app.ui.theme.subTitle2
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import compose.extension.localized
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.auth.R
import app.auth5.ConfirmationViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import resource.TimerFinishedState
import resource.TimerCountdownState as TimerRunningState

@Composable
fun ConfirmationCodePage(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    viewState: ConfirmationViewModel.State,
    isLoading: Boolean = false,
    onCaptchaChanged: (String) -> Unit,
    onEditPhoneNumber: () -> Unit,
    onResendClicked: (OTPOption) -> Unit,
    sendConfirmationCode: (String) -> Unit
) {
    // Kept across recompositions by remember, so the text typed into ConfirmationBox and any code
    // from the SMS receiver share one value, and the latest write wins.
    val code = remember { mutableStateOf("") }
    // Starts true, but CheckConfirmation's first effect run sees an empty code and sets it to
    // false, so the confirm button is disabled until five characters are present.
    val isValid = remember { mutableStateOf(true) }

    // A received code goes into the same state as typed input, so CheckConfirmation sees it and
    // submits it if it has five characters.
    ConfirmationCodeSMSReceiver {
        code.setCode(it)
    }

    Box {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same requester is handed to ConfirmationBox and to the one-time effect below,
            // which is how the code field gets focus when the page opens.
            val focusRequester = FocusRequester()
            Spacer(modifier = Modifier.size(48.dp))
            Text(text = stringResource(R.string.enter_code), style = MaterialTheme.typography.h1)
            Spacer(Modifier.size(8.dp))
            // The subtitle follows the last OTP method used, telling the user to expect a call or
            // a message.
            val subTitleText = when (viewState.lastSelectedOTPMethod) {
                OTPOption.RoboCall -> stringResource(R.string.will_call_you)
                OTPOption.SMS -> stringResource(R.string.code_sent)
            }
            Text(
                text = subTitleText,
                modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
                color = MaterialTheme.colors.subTitle
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Editing the phone number is blocked while isLoading is true.
            PhoneNumberSection(phoneNumber, !isLoading, onEditPhoneNumber)
            Spacer(modifier = Modifier.size(24.dp))
            // The current code is the effect key, so the check runs again on every change; typing
            // the fifth digit of "12345" submits it at once, without a press of confirm.
            CheckConfirmation(
                code = code.readCode(),
                onCodeCompleted = { submitCode(sendConfirmationCode, code) },
                onValidationChanged = { isValid.setBooleanState(it) }
            )

            LaunchOnce {
                focusRequester.requestFocus()
            }

            // The error is visible only while the code is valid (five characters) and the last
            // confirmation ended in Failure, so changing the code's length hides it again; its
            // message is the failure's title, or null for any other state.
            ConfirmationBox(
                focusRequester = focusRequester,
                confirmationCode = code.readCode().localized(),
                isErrorVisible = isValid.readBooleanState() && viewState.confirmationCodeState is Failure,
                errorMessage = (viewState.confirmationCodeState as? Failure<User>)?.title,
                onCodeUpdated = { code.setCode(it) }
            )

            Spacer(modifier = Modifier.size(8.dp))
            // Captcha values come from the view state and edits go back through onCaptchaChanged;
            // the done action does nothing here.
            CaptchaCode(
                captchaUrl = viewState.captchaUrl,
                captchaCode = viewState.captchaCode,
                onCaptchaChanged = onCaptchaChanged,
                onDone = { }
            )
            Spacer(Modifier.size(40.dp))
            ResendCode(viewState, onResendClicked)
            // The weighted spacer takes the leftover height and pushes the buttons to the bottom
            // of the column.
            Spacer(modifier = Modifier.weight(1f))
            // Clicking checks isValid again before submitting and sends the code as it is at click
            // time.
            AnimatedVisibility(showConfirmButton(viewState, isLoading)) {
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    enabled = isValid.readBooleanState(),
                    onClick = { if (isValid.readBooleanState()) submitCode(sendConfirmationCode, code) }
                ) {
                    Text(text = stringResource(R.string.confirm).localized())
                }
            }
            // After a failed resend, the confirm button and the resend links are hidden and this
            // retry button takes their place; it always retries over SMS, whatever
            // lastSelectedOTPMethod is.
            AnimatedVisibility((viewState.resendState is Failure<*>) && !isLoading) {
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = { onResendClicked(OTPOption.SMS) }
                ) {
                    Text(text = stringResource(R.string.retry).localized())
                }
            }
            Spacer(Modifier.size(16.dp))
        }
        // The overlay fills the whole Box above the form while confirming or resending is Loading,
        // covering it with loadingBackground.
        AnimatedVisibility(
            visible = viewState.confirmationCodeState is Loading || viewState.resendState is Loading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
                    .background(MaterialTheme.colors.loadingBackground),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two equal weights put the indicator in the vertical middle.
                Spacer(modifier = Modifier.weight(1f))
                LoadingProgressIndicator(color = MaterialTheme.colors.onBackground)
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Shows a countdown while the timer is running and the resend links once it has finished; both
 * stay hidden while resendState is a Failure, which leaves room for the retry button in
 * ConfirmationCodePage.
 */
@Composable
fun ResendCode(
    viewState: ConfirmationViewModel.State,
    onResendClicked: (OTPOption) -> Unit
) {
    AnimatedVisibility((viewState.timerCounterState is TimerRunningState && viewState.resendState !is Failure<*>)) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.receive_new_code),
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.subTitle2,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // A null waitingTime is passed to the timer as 0.
            TimerText(
                modifier = Modifier.width(10.dp),
                duration = (viewState.waitingTime?.toLong() ?: 0)
            )
        }
    }
    AnimatedVisibility((viewState.timerCounterState is TimerFinishedState) &&
        viewState.resendState !is Failure<*>
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each link appears only if oTPOptions offers that method; with options [SMS], the
            // resend link shows but the call link does not.
            val shouldShowSMSOption = viewState.oTPOptions.contains(OTPOption.SMS)
            AnimatedVisibility(
                visible = shouldShowSMSOption,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .safeClickable { onResendClicked(OTPOption.SMS) }
                    .padding(6.dp)
            ) {
                Text(
                    text = stringResource(R.string.resend_code_again),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h2
                )
            }
            Spacer(Modifier.size(8.dp))
            val shouldShowRoboCallOption = viewState.oTPOptions.contains(OTPOption.RoboCall)
            AnimatedVisibility(
                visible = shouldShowRoboCallOption,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .safeClickable { onResendClicked(OTPOption.RoboCall) }
                    .padding(6.dp)
            ) {
                Text(
                    text = stringResource(R.string.call_me_for_code),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h2
                )
            }
        }
    }
}

/**
 * Shows the phone number with an edit icon in a flat card; when disabled, the card ignores its
 * clicks and its row is drawn at 0.4 alpha.
 */
@Composable
private fun PhoneNumberSection(
    phoneNumber: String,
    isEnabled: Boolean,
    onEditPhoneNumber: () -> Unit
) {
    val backgroundColor = GalrotixTheme.colors.surface.tertiary
    val surfaceShape = MaterialTheme.shapes.large
    // Clicks still reach the card when disabled, but the callback runs only if isEnabled is true.
    Card(
        onClick = { if (isEnabled) onEditPhoneNumber.invoke() },
        shape = surfaceShape,
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .conditional(Modifier.alpha(0.4f), !isEnabled),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = phoneNumber.localized(),
                modifier = Modifier.align(Alignment.Bottom),
                style = MaterialTheme.typography.bodyActionable
            )
            Spacer(Modifier.size(6.dp))
            Image(
                painter = painterResource(R.drawable.ic_edit_primary_filled),
                contentDescription = null
            )
        }
    }
}

// Marks the code valid and submits it once it has 5 characters; otherwise marks it invalid.
@Composable
private fun CheckConfirmation(
    code: String?,
    onCodeCompleted: () -> Unit,
    onValidationChanged: (Boolean) -> Unit
) {
    // A null code counts as incomplete, like any length other than five, so "1234" or "123456"
    // marks the code invalid and sends nothing. On completion, validity is set before the submit
    // call.
    LaunchedEffect(code) {
        if (code != null && code.length == 5) {
            onValidationChanged(true)
            onCodeCompleted()
        } else {
            onValidationChanged(false)
        }
    }
}

/**
 * This extension and the three after it are the page's only way to read and write the code and
 * validity states.
 */
private fun MutableState<String>.setCode(code: String) {
    value = code
}

private fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

private fun MutableState<String>.readCode() = value

private fun MutableState<Boolean>.readBooleanState() = value

/**
 * The code is read when this is called rather than captured earlier, so both the auto-submit and
 * the button send the latest value.
 */
private fun submitCode(sendConfirmationCode: (String) -> Unit, code: MutableState<String>) {
    sendConfirmationCode(code.readCode())
}

/**
 * The confirm button shows only when the confirmation state is not Idle, there is no resend
 * Failure and isLoading is false. For example, an Idle state hides it even with five digits typed.
 */
@Composable
private fun showConfirmButton(
    viewState: ConfirmationViewModel.State,
    isLoading: Boolean
): Boolean = (viewState.confirmationCodeState !is Idle) &&
    (viewState.resendState !is Failure<*>) &&
    !isLoading
