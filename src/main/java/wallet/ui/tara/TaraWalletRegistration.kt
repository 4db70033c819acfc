/*
 * Builds a Compose screen where the user sees the phone number being registered, agrees to the
 * terms, and asks for wallet activation. TaraWalletRegistration keeps only the agreement flag as
 * local state. The phone number and the registration progress come from the caller, and every user
 * action goes back out through the three callbacks. The activate button stays disabled until the
 * user agrees, and it shows loading while registerState is Loading. PhoneNumberField shows the
 * number in a disabled outlined field, and the preview renders the screen with a Failure state.
 */
package wallet.ui.tara

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.android.ext.toLocaleDigits
import app.android.ext.toPrettyMobileFormat
import app.compose.component.Checkbox
import app.compose.toolbar.PrimaryButton
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import app.ui.theme.contentPaddings
import app.ui.theme.disableGray
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.separator
import app.ui.theme.subTitle
import app.ui.theme.textInputPlaceholder

import compose.extension.appendReplacedString
import compose.extension.bottomImePadding
import app.designsystem.extension.touchable

import app.resource.Loading
import app.resource.Resource
import app.resource.Failure

import taxi.tap30.wallet.external.R

/**
 * The caller owns the registration: this composable only reports back, activate and terms taps,
 * and reads registerState to decide whether the button shows progress.
 */
@Composable
fun TaraWalletRegistration(
    phoneNumber: String,
    registerState: Resource<Unit>,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit
) {
    // The flag starts false, so the activate button is disabled on first show. Because it is held
    // with remember rather than rememberSaveable, it resets to false whenever this composable
    // leaves and re-enters composition.
    val isAgreeWithTerms = remember {
        mutableStateOf(false)
    }

    // The current controller is nullable, which is why the button's onClick uses a safe call
    // before hiding the keyboard.
    val softKeyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
    ) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Default.ArrowBack, null)
        }
        Spacer(modifier = Modifier.size(16.dp))

        // weight(1f) gives this column all the height left below the back button and spacer, and
        // verticalScroll lets its content scroll when it is taller than that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .contentPaddings()
                .verticalScroll(rememberScrollState())
                .bottomImePadding()
        ) {
            Text(
                stringResource(id = R.string.activation_of_tara_wallet),
                style = MaterialTheme.typography.jumboTitle.copy(color = MaterialTheme.colors.buttonBorder)
            )

            Spacer(Modifier.size(32.dp))

            // The raw phoneNumber and a bold 14sp subTitle style are passed to
            // appendReplacedString together with the description resource. The field below gets a
            // formatted copy instead.
            val str = AnnotatedString.Builder().apply {
                appendReplacedString(
                    stringResource(id = R.string.tara_wallet_registration_description),
                    phoneNumber,
                    SpanStyle(
                        color = MaterialTheme.colors.subTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }.toAnnotatedString()
            Text(
                text = str,
                style = MaterialTheme.typography.textInputPlaceholder
            )

            Spacer(Modifier.size(32.dp))

            // The number goes through toPrettyMobileFormat and then toLocaleDigits, in that order,
            // before display, so the field never shows the raw string the caller passed.
            PhoneNumberField(phoneNumber.toPrettyMobileFormat().toLocaleDigits())

            Spacer(Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Turning off minimum touch target enforcement lets the checkbox keep its own size
                // instead of being padded out to the material minimum, so it sits close to the
                // label text.
                CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                    Checkbox(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        checked = isAgreeWithTerms.value,
                        onCheckedChange = { isAgreeWithTerms.value = it },
                    )
                }
                // clip comes before padding, so the rounded 12dp corners apply to the row's outer
                // bounds, and the 8dp start padding falls inside the clipped area.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically)
                        .padding(
                            start = 8.dp,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Tapping the underlined terms text only calls onTACClicked and leaves the
                    // agreement flag unchanged.
                    Text(
                        text = stringResource(id = R.string.terms_and_conditions),
                        modifier = Modifier.touchable(
                            onClick = onTACClicked
                        ),
                        style = MaterialTheme.typography.mediumTitle.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // Tapping this sentence flips the same state the checkbox writes, so the
                    // checkbox and the text always show one shared value. For example, two taps
                    // bring it back to false.
                    Text(
                        text = stringResource(id = R.string.i_read_rules_and_agree),
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable(onClick = {
                                isAgreeWithTerms.value = !isAgreeWithTerms.value
                            }),
                        style = MaterialTheme.typography.mediumTitle
                    )

                }
            }

            Spacer(Modifier.size(32.dp))

            // Only the Loading state shows progress. Failure and any other state show the normal
            // button and no error text on this screen. The keyboard is hidden before
            // onActivatePressed runs, so the caller's handling starts with the keyboard already
            // gone.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = isAgreeWithTerms.value,
                loading = registerState is Loading,
                onClick = {
                    softKeyboardController?.hide()
                    onActivatePressed()
                }
            ) {
                // The label uses the inverse color in bold so it contrasts with the button
                // background.
                Text(
                    text = stringResource(id = R.string.activation),
                    style = MaterialTheme.typography.mediumTitle.copy(
                        color = MaterialTheme.colors.inverse,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

        }
    }
}

// Read-only field that shows the phone number being registered.
@Composable
fun PhoneNumberField(phoneNumber: String?) {
    // A null number shows as an empty field. Because enabled is false, onValueChange is empty and
    // focus is disabled, the text can never be edited. The disabled click handler and
    // focusable(false) keep the field from taking taps or focus. disabledTextColor is set
    // explicitly because a disabled field draws with the disabled colors, not the unfocused ones.
    OutlinedTextField(
        value = phoneNumber ?: "",
        onValueChange = {
        },
        modifier = Modifier
            .clickable(
                enabled = false,
                onClick = {
                }
            )
            .focusable(false)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.inverse
            ),
        enabled = false,
        textStyle = MaterialTheme.typography.mediumTitle.copy(
            color = MaterialTheme.colors.disableGray
        ),
        label = {
            Text(
                text = stringResource(id = R.string.phone_number)
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = ""
            )
        },
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = MaterialTheme.colors.disableGray,
            unfocusedBorderColor = MaterialTheme.colors.separator
        )

    )
}

/**
 * Previews the screen with a sample number and a Failure state, so the button renders without the
 * loading indicator and, with the box unticked, stays disabled.
 */
@Preview
@Composable
fun TaraWalletRegistrationPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        TaraWalletRegistration(
            phoneNumber = "+989120000000",
            onBackPressed = { },
            onActivatePressed = { },
            onTACClicked = {},
            registerState = Failure(Exception("UUuu"))
        )
    }
}
