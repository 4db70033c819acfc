/*
 * Builds a Compose screen for paying a ride price with a Tara account. The screen has a top bar,
 * an account selector, an optional OTP entry, and a bottom section with the price and a pay
 * button. TaraPayment holds no state of its own: it reads Resource values and a TaraPaymentError
 * passed in by the caller, and reports every user action back through callbacks. The error's type
 * string decides where its message appears: under the account card for insufficient balance,
 * inside the OTP field for a wrong code, or as a toast for communication and status errors.
 */
package wallet.ui.tara

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import designsystem.components.LoadingProgressIndicator
import app.android.ext.toLocaleDigits
import app.compose.lazy.TipListItem
import app.theme2.LocalNavigation
import otp.TaraPaymentOtp
import app.payment5.TaraAccount
import app.payment5.TaraErrorCode
import app.payment5.TaraPaymentError
import ui.snackbar.localToast as LocalToast
import app.resource.Failure
import app.field.FieldState
import app.resource.Idle
import app.resource.Loading
import resource.NoSendState
import resource.OtpSendState
import app.resource.Resource
import app.resource.Success
import taxi.tap30.wallet.external.R
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.inputError
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.ui.theme.subTitle2
import app.ui.theme.title2
import app.compose.toolbar.PrimaryButton
import app.compose.toolbar.PrimaryTextButton

/**
 * Most states default to Idle or NoSendState, so a caller can pass only the callbacks and get a
 * screen with no loading, no error and the pay button enabled.
 */
@Composable
fun TaraPayment(
    ridePrice: String,
    otpCode: FieldState<String>,
    selectedAccount: TaraAccount?,
    onSelectAccountsList: () -> Unit,
    onClickPayButton: () -> Unit,
    onClickSettingsButton: () -> Unit,
    onBackPressed: () -> Unit,
    onRequestCode: () -> Unit,
    onOtpTextChange: (String) -> Unit,
    onTimerFinished: () -> Unit,
    onFailedGettingAccounts: () -> Unit,
    onErrorShown: () -> Unit,
    modifier: Modifier = Modifier,
    accountsState: Resource<List<TaraAccount>> = Idle,
    payState: Resource<Unit> = Idle,
    otpSendState: OtpSendState<Long> = NoSendState,
    otpState: Resource<Long> = Idle,
    paymentError: TaraPaymentError? = null,
    isPayEnabled: Boolean = true,
    showOtp: Boolean = true,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Draws nothing itself but may raise a toast and call onErrorShown while composing, so it
        // runs again on each recomposition while a Failure state is still passed in.
        CommunicationError(payState, otpState, paymentError, onErrorShown)

        TopBar(onBackPressed, onClickSettingsButton)

        Divider()

        Spacer(modifier = Modifier.size(24.dp))

        // Loading shows a spinner, Success shows the card and OTP entry, and Failure calls back.
        // Idle draws nothing, so the space between the dividers stays empty.
        if (accountsState is Loading) {
            LoadingProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.subTitle2
            )
        } else if (accountsState is Success) {
            // The error type is compared with the code's param string. A null paymentError makes
            // the left side null, so the result is false.
            val insufficientError =
                paymentError?.type == TaraErrorCode.TarAccountBalanceIsInsufficient.param
            // Falls back to an empty string when there is no error. The text is only shown when
            // insufficientError is true, so the fallback is never displayed.
            val errorText = paymentError?.message ?: ""
            SelectCard(
                selectedAccount,
                onSelectAccountsList,
                insufficientError,
                errorText,
            )

            Spacer(modifier = Modifier.size(16.dp))

            if (showOtp)
                // Only an incorrect-OTP error passes its message to the OTP field. Any other error
                // type gives null, so the field shows no error for it.
                TaraPaymentOtp(
                    resource = otpState,
                    sendState = otpSendState,
                    errorMessage = if (paymentError?.type == TaraErrorCode.TaraWalletOtpIsIncorrect.param) paymentError?.message else null,
                    otpCode = otpCode,
                    onOtpTextChange = onOtpTextChange,
                    onSendOtpClick = onRequestCode,
                    onTimerFinished = onTimerFinished,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
        } else if (accountsState is Failure) {
            // Called directly during composition, so it fires again on every recomposition while
            // accountsState stays Failure.
            onFailedGettingAccounts()
        }

        // The weighted spacer takes all leftover height, which pushes the bottom divider and the
        // payment section to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        Divider()

        PaymentSection(ridePrice, payState, onClickPayButton, isPayEnabled)
    }
}

@Composable
@Preview
fun TaraPaymentPagePreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        // accountsState keeps its Idle default here, so the preview shows only the top bar and the
        // payment section, not the account card or the OTP entry.
        TaraPayment(
            "20000",
            FieldState(),
            onOtpTextChange = {},
            selectedAccount = TaraAccount(
                "402664",
                "حساب نمونه",
            ),
            onSelectAccountsList = {},
            onFailedGettingAccounts = {},
            onErrorShown = {},
            onClickPayButton = {},
            onClickSettingsButton = {},
            onBackPressed = {},
            onRequestCode = {},
            onTimerFinished = {},
            modifier = Modifier
        )
    }

}

@Composable
fun CommunicationError(
    payState: Resource<Unit>,
    otpState: Resource<Long>,
    paymentError: TaraPaymentError?,
    onErrorShown: () -> Unit
) {
    // A pay failure raises a toast only for the communication and invalid-status error types.
    // Insufficient balance and wrong OTP are shown inline instead.
    if (payState is Failure) {
        val errorInCommunication =
            paymentError?.type == TaraErrorCode.ErrorInCommunicationWithTara.param
        val paymentStatusError =
            paymentError?.type == TaraErrorCode.TaraPaymentStatusIsInvalid.param
        if (paymentStatusError || errorInCommunication) {
            LocalToast.current.value.error(payState)
            onErrorShown()
        }
    }
    // An OTP failure raises a toast whatever the error type is.
    if (otpState is Failure) {
        LocalToast.current.value.error(otpState)
        onErrorShown()
    }
}

@Composable
fun Divider() {
    // The divider is a 1dp-high full-width spacer filled with the separator color, not a Material
    // divider.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(
                MaterialTheme.colors.separator
            )
    )
}

@Composable
fun ErrorText(errorText: String) {
    // The 32dp start padding places the message under the account card, which sits inside the 16dp
    // horizontal padding that SelectCard applies.
    Text(
        text = errorText,
        modifier = Modifier.padding(start = 32.dp),
        color = MaterialTheme.colors.inputError,
        style = MaterialTheme.typography.body2
    )
}

@Composable
fun PaymentSection(
    ridePrice: String,
    payState: Resource<Unit>,
    onClickPayButton: () -> Unit,
    isPayEnabled: Boolean,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.your_payment),
                style = MaterialTheme.typography.mediumTitle
            )

            // Pushes the price chip to the end of the row, away from the title.
            Spacer(modifier = Modifier.weight(1f))

            // ridePrice is parsed with toInt, so it must be a whole number: "20000" becomes 20000
            // and is then shown with locale digits. An empty or decimal string throws
            // NumberFormatException.
            TipListItem(
                text = stringResource(
                    R.string.price_with_postfix,
                    ridePrice.toInt().toLocaleDigits(true)
                ),
                color = MaterialTheme.colors.onBackground,
                modifier = Modifier.clip(
                    MaterialTheme.shapes.medium
                )
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The loading flag follows payState alone, while enabled comes only from isPayEnabled. The
        // two are passed to the button separately.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = isPayEnabled,
            loading = payState is Loading,
            onClick = onClickPayButton,
        ) {
            Text(
                text = stringResource(R.string.pay_action),
                style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
fun TopBar(
    onBackClick: () -> Unit,
    onTextButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon is clickable, so taps on the title next to it do not go back.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            modifier = Modifier
                .padding(start = 16.dp)
                .clickable { onBackClick() },
            tint = MaterialTheme.colors.title2
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(R.string.pay_by_tara),
            color = MaterialTheme.colors.title2,
            style = MaterialTheme.typography.h1
        )

        // Pushes the settings button to the end of the bar.
        Spacer(modifier = Modifier.weight(1f))

        PrimaryTextButton(
            modifier = Modifier.padding(start = 4.dp, end = 16.dp),
            onClick = { onTextButtonClick() },
        ) {
            Text(
                text = stringResource(R.string.tara_settings),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun SelectCard(
    selectedAccount: TaraAccount?,
    onClick: () -> Unit,
    insufficientError: Boolean,
    errorText: String,
) {
    // The account may be null, for example before the user has picked one, and is passed through
    // to the card as is.
    TaraIpgSelectCard(
        account = selectedAccount,
        labelTitle = stringResource(R.string.select_tara_account),
        modifier = Modifier.padding(horizontal = 16.dp),
        onClick = onClick
    )
    // The error text is added below the card only for the insufficient-balance case, so other
    // errors leave the card's layout unchanged.
    if (insufficientError) {
        ErrorText(errorText)
    }
}
