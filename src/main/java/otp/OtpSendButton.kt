/*
 * Draws the button that requests an OTP code, and its face follows the request's Resource state: a
 * label when Idle or Failure, a countdown on Success and a spinner while Loading. Clicks are
 * accepted only in the two label states, so no new request can be sent while one is loading or
 * while the countdown runs. A second state, timerCounterState, is watched apart from the request,
 * and the caller hears through onTimerFinished when it reaches TimerFinishedState.
 */
package otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.time4.TimerText
import app.ui.theme.grayDisabledBackground
import app.ui.theme.information
import app.ui.theme.inverse
import app.ui.theme.mediumTitle
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import resource.OtpSendState
import app.resource.Resource
import app.resource.Success
import resource.TimerFinishedState
import taxi.tap30.wallet.external.R

@Composable
fun OtpSendButton(
    otpWaitingTime: Resource<Long>,
    timerCounterState: OtpSendState<Long>,
    onSendOtpClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The minimum width keeps the button from shrinking or growing as its content switches between
    // the label, the timer text and the small spinner.
    val minWidthToCreateStableButtonWidth=120.dp
    val verticalEmptySpace=4.dp
    val horizontalEmptySpace=12.dp
    // The enabled flag is derived from the same states that draw the label, so the button's face
    // and its clickability never disagree.
    Button(
        onClick = onSendOtpClick,
        modifier = modifier.wrapContentWidth().wrapContentHeight().defaultMinSize(minWidth = minWidthToCreateStableButtonWidth),
        enabled = otpWaitingTime is Idle || otpWaitingTime is Failure,
        shape = MaterialTheme.shapes.large,
        contentPadding = PaddingValues(horizontal = horizontalEmptySpace, vertical = verticalEmptySpace),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.information,
            contentColor = MaterialTheme.colors.inverse,
            disabledBackgroundColor = MaterialTheme.colors.grayDisabledBackground,
        ),
    ) {
        // Reports the end of the countdown once for each new timer state
        remember(timerCounterState) {
            // The block runs during composition only when the key changes by equals, so a
            // recomposition with an equal finished state does not call back again.
            if (timerCounterState is TimerFinishedState) {
                onTimerFinished()
            }
        }
        when (otpWaitingTime) {
            is Idle, is Failure -> Text(
                text = stringResource(R.string.request_otp),
                style = MaterialTheme.typography.mediumTitle,
                color = MaterialTheme.colors.inverse,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            is Success -> {
                // The waiting value is scaled by 1000 before it is passed as duration, so 60
                // becomes 60000.
                TimerText(
                    duration = otpWaitingTime.data.times(1000),
                    textStyle = MaterialTheme.typography.mediumTitle,
                    partColor = Color.White,
                    textColor = MaterialTheme.colors.inverse,
                )
            }
            // Loading is matched by equality, not by type, so it is a single object rather than a
            // class with data.
            Loading -> CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = Color.White,
                strokeWidth = 1.dp,
            )
        }
    }
}
