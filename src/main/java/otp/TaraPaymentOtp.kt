/*
 * Renders a one-time-code entry block: a bordered row holding the code field and a send button,
 * with an animated error line below it. It holds no state of its own. The caller supplies the
 * code, the send status and the error, and receives typed text, send taps and the timer's end
 * through the callbacks. One value, errorMessage, drives both the border style and whether the
 * error line shows.
 */
package otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.theme.inputError
import app.ui.theme.separator
import app.field.FieldState
import app.resource.Idle
import resource.NoSendState
import resource.OtpSendState
import app.resource.Resource

@Composable
fun TaraPaymentOtp(
    resource: Resource<Long> = Idle,
    sendState: OtpSendState<Long> = NoSendState,
    errorMessage: String? = null,
    otpCode: FieldState<String>,
    onOtpTextChange: (String) -> Unit,
    onSendOtpClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null errorMessage gives a 1dp separator-coloured border. Any non-null message, even an
        // empty one, gives a 2dp inputError border and shows the error line.
        val borderWidth = if (errorMessage == null) 1.dp else 2.dp
        val borderColor = if (errorMessage == null) MaterialTheme.colors.separator else MaterialTheme.colors.inputError

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .border(
                    border = BorderStroke(borderWidth, borderColor),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The OTP digits are always laid out left to right, whatever the app's layout direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // A null otpCode.data is passed as an empty string, so the field always receives a
                // String.
                OtpCodeTextField(
                    otpValue = otpCode.data ?: "",
                    onOtpTextChange = onOtpTextChange,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 12.dp)
                )
            }
            // The button sits outside the Ltr provider, so it and the Row keep the app's layout
            // direction. With SpaceBetween in a right-to-left layout, the field sits at the right
            // edge and the button at the left.
            OtpSendButton(resource, sendState, onSendOtpClick, onTimerFinished)
        }
        AnimatedVisibility(errorMessage != null) {
            Spacer(modifier = Modifier.height(4.dp))
            // Once errorMessage turns null, the exit animation runs with an empty string, so the
            // text is already blank while it hides.
            Text(
                text = errorMessage ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                color = MaterialTheme.colors.inputError,
                textAlign = TextAlign.Start
            )
        }
    }
}
