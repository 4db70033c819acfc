/*
 * Renders a national-ID entry screen with a back button, a title, a subtitle that shows the
 * formatted phone number, an ID field, a terms checkbox and a primary button. The caller owns ssn,
 * isError and registerState and receives each edit through onSsnChanged; the only local state is
 * the terms-accepted flag. A submit can start from the keyboard's Done action, which goes through
 * submitIfValid, or from the button, which is enabled only while isSsnValid holds. Both paths hide
 * the soft keyboard before or after calling onActivatePressed.
 */
package app.compose.component

import androidx.annotation.StringRes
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.toolbar.PrimaryButton
import app.android.ext.toLocaleDigits
import app.android.ext.toPrettyMobileFormat
import app.resource.Loading
import app.resource.Resource
import app.ui.theme.buttonBorder
import app.ui.theme.contentPaddings
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.onButton
import app.ui.theme.subTitle
import app.ui.theme.textInputPlaceholder
import compose.extension.appendReplacedString
import app.designsystem.extension.touchable
import taxi.tap30.passenger.core.compose.R

/**
 * The page does not store the typed ID itself: it shows the ssn the caller passes in, so an edit
 * only appears once the caller updates ssn in response to onSsnChanged.
 */
@Composable
fun SSNVerificationPage(
    ssn: String?,
    isError: Boolean,
    registerState: Resource<Unit>,
    onSsnChanged: (String) -> Unit,
    onBackPressed: () -> Unit,
    onActivatePressed: () -> Unit,
    onTACClicked: () -> Unit,
    phoneNumber: String,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes buttonTextRes: Int,
    modifier: Modifier = Modifier
) {
    // The terms flag is kept with remember, so it survives recomposition but resets to unchecked
    // when the page leaves composition. The MutableState object itself is passed to the helpers,
    // so they read its value at the moment they are called.
    val isChecked = remember { mutableStateOf(false) }
    // This can be null when no keyboard controller is available, so every use goes through a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(onClick = onBackPressed) { Icon(painter = painterResource(id = R.drawable.ic_back_primary), contentDescription = stringResource(id = R.string.navigate_back_content_description), tint = MaterialTheme.colors.secondary) }
        Spacer(modifier = Modifier.size(16.dp))
        // The weight gives this column all the height left below the back button. With
        // reverseScrolling, the unscrolled position shows the end of the content, which keeps the
        // checkbox and the button in view when space is short.
        Column(
            modifier = Modifier
                .weight(1f)
                .contentPaddings()
                .verticalScroll(rememberScrollState(), reverseScrolling = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier,
                style = MaterialTheme.typography.jumboTitle.copy(color = MaterialTheme.colors.buttonBorder)
            )
            Spacer(modifier = Modifier.size(32.dp))
            Text(
                text = buildAnnotatedString {
                    // The phone number is pretty-formatted first and then converted to locale
                    // digits. The result is styled bold at 14sp in the subtitle colour, so it
                    // stands out from the rest of the subtitle.
                    appendReplacedString(
                        stringResource(id = subtitleRes),
                        phoneNumber.toPrettyMobileFormat().toLocaleDigits(),
                        SpanStyle(
                            color = MaterialTheme.colors.subTitle,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                style = MaterialTheme.typography.textInputPlaceholder
            )
            Spacer(modifier = Modifier.size(32.dp))
            // The onDone lambda captures the ssn from the current composition. Because any change
            // to ssn recomposes the page, the lambda always checks the latest value.
            SsnField(
                ssn = ssn,
                onSsnChanged = onSsnChanged,
                onDone = { submitIfValid(onActivatePressed, keyboardController, isChecked, ssn) },
                isError = isError
            )

            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The checkbox and the agreement text both write the same isChecked state, so
                // either one toggles acceptance.
                Checkbox(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    checked = isChecked.value,
                    onCheckedChange = { isChecked.value = it }
                )
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Tapping the terms text only calls onTACClicked and leaves the checkbox as it
                    // is.
                    Text(
                        text = stringResource(id = R.string.terms_and_conditions),
                        modifier = Modifier.touchable(onClick = { onTACClicked() }),
                        style = MaterialTheme.typography.mediumTitle.copy(
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    // Tapping this text flips the flag, so "on" becomes "off" and "off" becomes
                    // "on", just as tapping the checkbox does.
                    Text(
                        text = stringResource(id = R.string.i_read_rules_and_agree),
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .touchable(onClick = { isChecked.value = !isChecked.value }),
                        style = MaterialTheme.typography.mediumTitle,
                    )
                }
            }
            Spacer(modifier = Modifier.size(32.dp))
            // The enabled flag is worked out again on every recomposition, so ticking the box with
            // a ten-character ID enables the button at once. The click handler does not check
            // validity again and relies on enabled instead. The spinner shows only while
            // registerState is Loading.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = isSsnValid(isChecked, ssn),
                isLoading = registerState is Loading,
                onClick = {
                    keyboardController?.hide()
                    onActivatePressed.invoke()
                }
            ) {
                Text(
                    text = stringResource(id = buttonTextRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.onButton,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1Bold
                )
            }
        }
    }
}

@Composable
fun SsnField(
    ssn: String?,
    isError: Boolean,
    onSsnChanged: (String) -> Unit,
    onDone: () -> Unit
) {
    // A null ssn is shown as an empty field.
    val value = ssn ?: ""
    val fieldModifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colors.inverse)
    // A numeric keyboard with autocorrect off suits an all-digit ID, though it does not restrict
    // what can be pasted in.
    val keyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = false, keyboardType = KeyboardType.Number)
    // The Done key runs onDone; on this page that is submitIfValid.
    val keyboardActions = KeyboardActions(onDone = { onDone.invoke() })

    OutlinedLabeledTextField(
        text = value,
        onValueChanges = { onSsnChanged(it) },
        modifier = fieldModifier,
        isError = isError,
        label = {
            Text(
                text = stringResource(id = R.string.national_id_short_hint),
            )
        },
        placeholder = {
            Text(
                text = stringResource(id = R.string.national_id_hint),
            )
        },
        actions = keyboardActions,
        options = keyboardOptions
    )
}

/**
 * The keyboard is hidden in every case, but onActivatePressed runs only when the ID is valid. For
 * example, "123" with the box ticked just closes the keyboard, while a ten-character ID with the
 * box ticked submits.
 */
private fun submitIfValid(
    onActivatePressed: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    isChecked: MutableState<Boolean>,
    ssn: String?
) {
    // Only the length is checked here, not the characters themselves: ten characters with the box
    // ticked passes, while nine characters, or an unticked box, fails.
    if (isSsnValid(isChecked, ssn)) {
        onActivatePressed.invoke()
    }
    keyboardController?.hide()
}

// Submitting needs the terms accepted and a ten-character SSN.
fun isSsnValid(
    isChecked: MutableState<Boolean>,
    ssn: String?
) = isChecked.value && ssn != null && ssn.length == 10
