/*
 * Shows a full-screen failed-payment result through ResultScreen with the Failed outcome and fixed
 * localized title and subtitle. It can add a caller-supplied line of info text beneath them, and
 * the screen's done action calls the caller's close callback.
 */
package ui.paymentpreviews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.component.Outcome
import app.compose.component.ResultScreen
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.disableGray
import taxi.tap30.wallet.external.R

@Composable
fun FailedTaraWalletPaymentScreen(
    onInfoClose: () -> Unit,
    infoText: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended with fillMaxSize, so the screen fills whatever space its
    // parent allows.
    ResultScreen(
        status = Outcome.Failed,
        titleText = stringResource(id = R.string.tara_wallet_failed_payment),
        subtitleText = stringResource(id = R.string.tara_wallet_failed_payment_description),
        onDoneClick = onInfoClose,
        modifier = modifier.fillMaxSize(),
        content = {
            infoText?.let {
                // This runs only when infoText is non-null; a null value leaves the content slot
                // empty. The text is centered in the disableGray color with a 24sp line height.
                Text(
                    text = it,
                    color = MaterialTheme.colors.disableGray,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

/**
 * Renders the screen inside the preview theme with a sample info string and a no-op close
 * callback.
 */
@Composable
fun FailedTaraWalletPaymentScreenPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        FailedTaraWalletPaymentScreen(infoText = "کد پیگیری: ۱۵۳۷۲۳۳", onInfoClose = {})
    }
}
