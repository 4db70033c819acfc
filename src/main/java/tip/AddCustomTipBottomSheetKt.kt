/*
 * Renders a sheet for entering and submitting a custom tip. The typed amount lives in one
 * remembered String state: the text field's change handler filters edits through onAmountChanged,
 * and both the keyboard Done action and the submit button read it back as an Int for onSubmitTip.
 * The Resource only shapes presentation: Loading puts the button in its loading state, and Failure
 * shows its title as a field error.
 */
package tip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import compose.extension.localized
import compose.extension.priceFormat

import app.theme2.GalrotixTheme as AppTheme2

import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

import designsystem.components.textfield.TextFieldState
import designsystem.components.textfield.TextFieldTrailing
import designsystem.components.textfield.GalrotixTextField

import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig

import app.resource.Failure
import app.resource.Loading
import app.resource.Resource

import app.compose.component.digitsOnly

import taxi.tap30.passenger.R
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse

@Composable
fun AddCustomTipBottomSheet(
    tipStatusLoadableData: Resource<SubmittedTipResponse>,
    onDismiss: () -> Unit,
    onSubmitTip: (amount: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds unformatted digit text; remember keeps it across recompositions but not configuration
    // changes, and the empty string submits as 0 through the toIntOrNull fallback.
    val inputState = remember { mutableStateOf("") }
    Column(
        modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = stringResource(R.string.title_add_custom_add),
                hasCloseIcon = false,
                hasGrabber = false
            ),
            onDismissButtonClicked = onDismiss
        )

        // localized() and the priceFormat visual transformation change only what is shown, so text
        // coming back through onValueChange is normalised by onAmountChanged before it is stored.
        GalrotixTextField(
            value = inputState.readInput().localized(),
            onValueChange = inputState.onAmountChanged,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 114.dp),
            placeholder = stringResource(R.string.hint_text_custom_add_tip_amount),
            state = getTextFieldState(tipStatusLoadableData),
            trailingIcon = TextFieldTrailing.Suffix(stringResource(R.string.label_toman_currency)),
            textAlign = TextAlign.End,
            textDirection = TextDirection.Ltr,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                onSubmitTip(inputState.readInput().toIntOrNull() ?: 0)
            }),
            visualTransformation = VisualTransformation.priceFormat()
        )

        // Shows a loading state only while the submission is Loading; any other Resource, Failure
        // included, leaves it enabled so a tip can be resubmitted.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(stringResource(R.string.action_submit_custom_add_tip)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme2.paddings.padding20,
                    vertical = AppTheme2.paddings.padding16
                ),
            onClick = { onSubmitTip(inputState.readInput().toIntOrNull() ?: 0) },
            state = when (tipStatusLoadableData) {
                is Loading -> ButtonState.Loading
                else -> ButtonState.Enabled
            }
        )
    }
}

/**
 * Only Failure maps to an error carrying its title; Loading and every other Resource keep the
 * field enabled.
 */
fun getTextFieldState(tipStatusLoadableData: Resource<SubmittedTipResponse>): TextFieldState =
    when (tipStatusLoadableData) {
        is Failure -> TextFieldState.TextFieldError(tipStatusLoadableData.title)
        else -> TextFieldState.Enabled
    }

// Keeps only the digits of the input and ignores amounts beyond the Int range.
private val MutableState<String>.onAmountChanged: (String) -> Unit
    get() = {
        when {
            // Clearing must skip parsing, because an empty string yields no Long and the last
            // character would otherwise stay in the field.
            it.isEmpty() -> setInput(it)
            else -> it.digitsOnly().toLongOrNull()?.let { amount ->
                val result = when {
                    // For example, 3000000000 exceeds 2147483647, so that edit is dropped and the
                    // previous value stays, while 2147483647 itself is accepted.
                    amount > Int.MAX_VALUE -> null
                    else -> amount.toString()
                }
                // Storing amount.toString() rather than the raw text drops leading zeros, so 0050
                // is stored as 50.
                result?.run(this::setInput)
            }
        }
    }

/**
 * Reading value inside the composable subscribes it to this state, so each accepted edit
 * recomposes the field.
 */
private inline fun MutableState<String>.readInput() = value

private fun MutableState<String>.setInput(input: String) {
    value = input
}
