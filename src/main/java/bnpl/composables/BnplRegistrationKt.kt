/*
 * Renders a BNPL activation screen with a back button, a title, a description containing the
 * user's phone number, a national ID field, a terms agreement row and an activate button. The
 * caller owns the ID text, its error flag and the registration resource, and receives each user
 * action through callbacks. The only state kept here is whether the terms are accepted. Both the
 * keyboard Done action and the button lead to onActivatePressed, and both hide the software
 * keyboard. isFormValid gates both paths: Done checks it when pressed, while the button stays
 * disabled until it holds.
 */
package bnpl.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.android.ext.toLocaleDigits
import app.android.ext.toPrettyMobileFormat
import app.resource.Loading
import app.resource.Resource
import app.compose.toolbar.PrimaryButton
import app.compose.component.Checkbox
import app.compose.component.OutlinedLabeledTextField
import app.compose.component.digitsOnly
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import app.ui.theme.contentPaddings
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import app.ui.theme.textInputPlaceholder
import compose.extension.appendReplacedString
import compose.extension.bottomImePadding
import app.designsystem.extension.touchable

import bnpl.BnplContractState

import taxi.tap30.passenger.feature.bnpl.R

/**
 * Stateless apart from the terms flag. ssn may be null, which the field shows as empty text and
 * which never counts as valid.
 */
@Composable
fun BNPLRegistration(
    ssn: String?,
    isError: Boolean,
    registerState: Resource<BnplContractState>,
    modifier: Modifier = Modifier,
    onSsnChanged: (String?) -> Unit,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit,
    phoneNumber: String
) {
    // A plain remember, so the checkbox resets to unchecked whenever this composable leaves the
    // composition or the activity is recreated.
    val termsAccepted = remember { mutableStateOf(false) }
    // Can be null when no software keyboard controller is available, so every hide call below uses
    // a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val theme = MaterialTheme
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(onClick = onBackPressed) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Spacer(modifier = Modifier.size(16.dp))

        // weight(1f) gives this column all the height left after the back button and its spacer.
        // reverseScrolling puts the scroll origin at the bottom, so when the content is taller
        // than the space, the button end is shown first.
        Column(
            modifier = Modifier
                .weight(1f)
                .contentPaddings()
                .verticalScroll(rememberScrollState(), reverseScrolling = true)
                .bottomImePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.activation_of_credit_payment),
                modifier = Modifier,
                style = theme.typography.jumboTitle.copy(color = theme.colors.buttonBorder)
            )
            Spacer(modifier = Modifier.size(32.dp))

            // Built on every recomposition. The phone number is pretty-formatted first and then
            // converted to locale digits, and the result is appended with regStr in a bold 14sp
            // subtitle style.
            val codeStr = buildAnnotatedString {
                val regStr = stringResource(R.string.registration_description)
                val numStr = phoneNumber.toPrettyMobileFormat().toLocaleDigits()
                appendReplacedString(
                    regStr,
                    numStr,
                    SpanStyle(
                        color = theme.colors.subTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Text(
                text = codeStr,
                style = theme.typography.textInputPlaceholder
            )

            Spacer(modifier = Modifier.size(32.dp))

            // Reads termsAccepted and ssn only when Done is pressed, so it always checks the
            // current values rather than those captured at composition.
            val onActivate = { handleImeDone(onActivatePressed, keyboardController, termsAccepted, ssn) }
            SsnField(
                ssn,
                isError,
                onSsnChanged,
                onActivate
            )

            Spacer(modifier = Modifier.weight(1f))


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The checkbox and the agreement text below write to the same termsAccepted state,
                // so the two stay in sync.
                Checkbox(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    checked = termsAccepted.value,
                    onCheckedChange = { setAgreement(termsAccepted, it) },
                )

                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(R.string.terms_and_conditions),
                        modifier = Modifier.touchable(onClick = { runTacClick(onTACClicked) }),
                        style = theme.typography.mediumTitle.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // Tapping this sentence flips the current value instead of setting it. Two
                    // taps leave the terms as they were.
                    Text(
                        text = stringResource(R.string.i_read_rules_and_agree),
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable(onClick = { toggleAgreement(termsAccepted) }),
                        style = theme.typography.mediumTitle
                    )
                }
            }
            Spacer(modifier = Modifier.size(32.dp))
            // Reading termsAccepted.value here means ticking the checkbox recomposes this scope
            // and re-enables or disables the button.
            val enabled = isFormValid(termsAccepted, ssn)
            // Only the Loading case is checked. Any other Resource state leaves the button in its
            // normal look.
            val loading = registerState is Loading
            // onClick does not recheck validity; it relies on enabled being false while the form
            // is invalid.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                loading = loading,
                onClick = {
                    submitRegistration(keyboardController, onActivatePressed)
                },
                content = {
                    Text("فعال سازی")
                }
            )
        }
    }
}

@Composable
fun SsnField(
    ssn: String?,
    isError: Boolean,
    onSsnChanged: (String?) -> Unit,
    onActivatePressed: () -> Unit
) {
    // The length check runs on the raw input before digitsOnly is applied. An 11-character paste
    // such as "12-34567890" is dropped whole even though it has only 10 digits, while "123456789a"
    // passes the check and forwards "123456789".
    OutlinedLabeledTextField(
        text = ssn ?: "",
        onValueChanges = { if (it.length <= 10) onSsnChanged(it.digitsOnly()) },
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.inverse),
        isError = isError,
        label = { Text("کد ملی") },
        placeholder = { Text("کد ملی ۱۰ رقمی") },
        options = KeyboardOptions.Default.copy(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number
        ),
        actions = KeyboardActions(onDone = { onActivatePressed() })

    )
}

@Composable
fun BNPLRegistrationPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
    }
}

/**
 * The keyboard is hidden even when the form is invalid. In that case Done just closes the keyboard
 * and does not activate.
 */
fun handleImeDone(
    onActivatePressed: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    termsAccepted: MutableState<Boolean>,
    ssn: String?
) {
    if (isFormValid(termsAccepted, ssn))
        onActivatePressed()
    keyboardController?.hide()
}

/**
 * The keyboard is hidden before the callback runs, so it is already closing when the caller
 * reacts, for example by navigating away.
 */
fun submitRegistration(
    keyboardController: SoftwareKeyboardController?,
    onActivatePressed: () -> Unit
) {
    keyboardController?.hide()
    onActivatePressed()
}

/**
 * Takes the checkbox's new value as given rather than inverting the current one.
 */
fun setAgreement(termsAccepted: MutableState<Boolean>, it: Boolean) {
    termsAccepted.value = it
}

/**
 * Example: with the value false, this calls setAgreement with true.
 */
fun toggleAgreement(termsAccepted: MutableState<Boolean>) {
    setAgreement(termsAccepted, !termsAccepted.value)
}

/**
 * Forwards the tap unchanged. It does not change the agreement state.
 */
fun runTacClick(onTACClicked: () -> Unit) {
    onTACClicked()
}

// Terms must be accepted and the national ID must have exactly 10 digits.
fun isFormValid(
    termsAccepted: MutableState<Boolean>,
    ssn: String?
) = termsAccepted.value && ssn?.length == 10
