/*
 * A Compose bottom sheet where the user enters a withdrawal amount and a card number, checks both
 * locally against the given balance and request state, and passes the two strings to onClick when
 * the form is valid. Four remembered states hold the two inputs and their field states. Field
 * edits, the keyboard Done action and the action-bar button all lead to submitForm, which either
 * clears focus and calls onClick or marks empty fields as required. Two LaunchedEffect blocks
 * react to outside changes: a new withdrawRequest can restore the amount field or put a server
 * message on the card field, and a new settlement card number replaces the typed one.
 */
package app.focus

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement
import app.invest.withdraw.model.UserSettlementInfo
import app.withdraw.WithdrawException
import app.invest.withdraw.model.WithdrawRequest
import designsystem.icons.AppIcon
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.format2.formatCardNumber
import app.compose.component.digitsOnly
import compose.extension.mapToButtonState
import compose.extension.priceFormat
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.CaptionPosition
import designsystem.components.GalrotixActionBar
import designsystem.components.GalrotixCaption
import designsystem.components.textfield.GalrotixTextField
import designsystem.components.textfield.TextFieldState
import designsystem.components.textfield.TextFieldTrailing
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Error texts are read with context.getString inside plain local functions and callbacks, where
 * the composable stringResource cannot be called; the lint suppression covers those calls.
 */
@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun WithdrawRequestBottomSheet(
    userSettlement: Resource<UserSettlementInfo>,
    withdrawRequest: Resource<WithdrawRequest>,
    balance: Long,
    modifier: Modifier = Modifier,
    onClick: (String, String) -> Unit,
    onCloseClick: () -> Unit,
) {
    val context = LocalContext.current

    // Only digits are stored here; the price grouping comes from the visual transformation, so
    // toLong can parse the value directly.
    var amount by remember { mutableStateOf("") }
    var cardNumber by remember { mutableStateOf("") }
    // These hold the whole field state (Enabled, Disabled or TextFieldError), not just an error
    // flag, and are passed straight to each text field.
    var amountError by remember { mutableStateOf<TextFieldState>(TextFieldState.Enabled) }
    var cardNumberError by remember { mutableStateOf<TextFieldState>(TextFieldState.Enabled) }

    // Recomputed on amount edits, and again when a request result replaces a Loading-disabled
    // state, so the error reflects the balance at the last check; Loading disables the field instead.
    fun validateAmount(): TextFieldState {
        return when {
            // Loading is checked first, so the field is disabled during a request whatever amount
            // is typed.
            withdrawRequest is Loading -> TextFieldState.Disabled
            // The amount has at most 12 digits, so toLong cannot overflow. With balance 1200000,
            // "1500000" gives the alert, while "1200000" itself is allowed.
            amount.isNotBlank() && amount.toLong() > balance ->
                TextFieldState.TextFieldError(
                    context.getString(R.string.requested_amound_alert)
                )

            else -> TextFieldState.Enabled
        }
    }

    // Reads the stored amountError rather than revalidating. A Failure result blocks submission
    // only while the card field still shows an error.
    fun isFormValid(): Boolean {
        // For example, a Failure that put a message on the card field blocks submission until the
        // user edits or clears the card number, which resets that field to Enabled. A Disabled
        // amount field does not block it.
        return amount.isNotEmpty()
                && cardNumber.isNotEmpty()
                && amountError !is TextFieldState.TextFieldError
                && (withdrawRequest !is Failure || cardNumberError !is TextFieldState.TextFieldError)
    }

    // Keyed on withdrawRequest, so this runs on first composition and again whenever a new request
    // state arrives.
    LaunchedEffect(key1 = withdrawRequest) {
        // The amount field is only Disabled if it was edited during Loading; revalidating here
        // re-enables it or shows the balance alert once the result comes in.
        if (amountError is TextFieldState.Disabled) amountError = validateAmount()
        val throwable = (withdrawRequest as? Failure)?.throwable
        // Only a WithdrawException with a non-null message reaches the card field; other failures
        // leave its state unchanged.
        if (throwable is WithdrawException) {
            throwable.message?.let {
                cardNumberError = TextFieldState.TextFieldError(it)
            }
        }
    }

    LaunchedEffect(key1 = userSettlement.data?.cardNumber) {
        // This overwrites any typed card number, and clears the field whenever the settlement data
        // or its card number is null.
        cardNumber = userSettlement.data?.cardNumber ?: ""
    }

    val scrollState = rememberScrollState()

    val localFocusManager = LocalFocusManager.current

    fun submitForm() {
        if (isFormValid()) {
            // Forcing the clear removes focus from the fields, and with it the keyboard, before
            // onClick starts the request.
            localFocusManager.clearFocus(true)
            onClick(
                amount,
                cardNumber
            )
        } else {
            // Only empty fields get the required error. A filled field keeps whatever error it
            // already shows, so a blocked submit with both fields filled changes nothing.
            val requiredFieldError = TextFieldState.TextFieldError.getRequiredFieldError(context)
            if (amount.isEmpty()) amountError = requiredFieldError
            if (cardNumber.isEmpty()) cardNumberError = requiredFieldError
        }
    }

    // Scrolling together with imePadding keeps the lower field and the button reachable while the
    // keyboard is open.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = stringResource(R.string.withdraw),
                hasGrabber = false
            ),
            onDismissButtonClicked = onCloseClick
        )

        Spacer(modifier = Modifier.size(8.dp))

        GalrotixCaption(
            text = stringResource(R.string.withdraw_request_caption),
            captionPosition = CaptionPosition.Center,
        )

        Spacer(modifier = Modifier.size(8.dp))

        GalrotixTextField(
            value = amount,
            onValueChange = { newAmount ->
                // At most 12 digits and no leading zero
                if (newAmount.length < 13 && !newAmount.startsWith("0")) {
                    // The checks run on the unfiltered text, so a rejected edit keeps the previous
                    // amount, and separator characters in pasted text count toward the length
                    // limit.
                    amount = newAmount.digitsOnly()
                    // Revalidating on each accepted edit clears or sets the balance alert as the
                    // user types.
                    amountError = validateAmount()
                }
            },
            label = stringResource(R.string.withdraw_amount),
            placeholder = stringResource(R.string.enter_amount),
            trailingIcon = TextFieldTrailing.Suffix(stringResource(R.string.price_suffix)),
            state = amountError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            textAlign = TextAlign.End,
            visualTransformation = VisualTransformation.priceFormat()
        )

        Spacer(modifier = Modifier.size(8.dp))

        GalrotixTextField(
            value = cardNumber,
            onValueChange = {
                // Card numbers have at most 16 digits
                if (it.length <= 16) {
                    // Any edit resets the field to Enabled, which removes a server error and lets
                    // isFormValid accept a Failure state again.
                    cardNumber = it.trim().toString().digitsOnly()
                    cardNumberError = TextFieldState.Enabled
                }
            },
            label = stringResource(R.string.card_number),
            placeholder = stringResource(R.string.enter_card_number),
            state = cardNumberError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            trailingIcon = if (cardNumber.isNotEmpty()) {
                // The clear icon appears only when the field has text; tapping it empties the card
                // number and drops any error.
                TextFieldTrailing.Icon(
                    icon = AppIcon(
                        galrotixIconItem = GalrotixTheme.icons.outlined.cross,
                    ),
                    contentDescription = stringResource(R.string.clear),
                    onClick = {
                        cardNumber = ""
                        cardNumberError = TextFieldState.Enabled
                    },
                )
            } else {
                null
            },
            keyboardActions = KeyboardActions(
                onDone = { submitForm() }
            ),
            textAlign = TextAlign.End,
            visualTransformation = { text -> formatCardNumber(text) }
        )

        Spacer(modifier = Modifier.size(24.dp))

        // The button's look comes from withdrawRequest via mapToButtonState, but its click still
        // goes through submitForm's own validity check.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction(
                action = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(
                            title = stringResource(R.string.withdraw)
                        ),
                        onClick = {
                            submitForm()
                        },
                        state = withdrawRequest.mapToButtonState(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            )
        )
    }
}

/**
 * Both resources are Success here, so no error is put on the card field and the amount field
 * starts enabled.
 */
@Composable
fun WithdrawRequestBottomSheetPreview() {
    PassengerPreviewTheme {
        // The amount check uses the balance argument, 1200000 here.
        WithdrawRequestBottomSheet(
            userSettlement = Success(
                data = UserSettlementInfo(
                    cardNumber = "0123456789123456",
                    paymentType = UserSettlement.PaymentType.OnDemand,
                    fullName = null,
                    ssnAuthorized = true,
                )
            ),
            withdrawRequest = Success(
                data = WithdrawRequest(
                    amount = 10_000,
                    userSettlement = UserSettlement(
                        cardNumber = "0123456789123456",
                        paymentType = UserSettlement.PaymentType.OnDemand,
                        fullName = "",
                    )
                )
            ),
            balance = 1200000,
            onClick = { _, _ -> },
            onCloseClick = {}
        )
    }
}
