/*
 * Renders the report sheet body and works out every visual state again from the ViewModel State on
 * each recomposition. The description's counted length (zero when blank) and the ViewModel's
 * validity check feed three private helpers: the caption text, the text field state and the send
 * button state. Typing goes out through onDescriptionChanged and pressing send goes out through
 * onSendReportClicked. Besides the remembered interaction source and scroll state, the composable
 * keeps no state of its own. The caption must be computed before inputState, because the error
 * state carries that caption as its message.
 */
package inappropriatereportcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.grabber.Grabber
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.ui.textfield.CalbevanTextField
import app.ui.textfield.TextFieldState
import inappropriatereport.InappropriateReportViewModel
import text.persian.toPersianDigits

/**
 * What: Renders the inappropriate-place report sheet body: a grabber, a scrollable description form and the send button.
 *
 * Key params:
 * - [state] - Report ViewModel snapshot with description and result.
 * - [onDescriptionChanged] - Callback invoked when report text changes.
 * - [onSendReportClicked] - Callback invoked when the user submits the report.
 * - [modifier] - Optional Compose modifier for the outermost composable.
 *
 * Returns:
 * - Nothing.
 */
@Composable
fun InappropriateReportSheetContent(
    state: InappropriateReportViewModel.State,
    onDescriptionChanged: (String) -> Unit,
    onSendReportClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Whitespace-only text counts as 0, so a blank description shows the neutral hint rather than
    // a too-short error.
    val descriptionLength = state.description.descriptionLength()
    // Validity is decided by the ViewModel, apart from the 10 and 500 bounds that the caption
    // helper uses below.
    val isDescriptionValid = InappropriateReportViewModel.run { isReportDescriptionValid(state.description) }
    val sendButtonState = state.reportResult.sendButtonState(isDescriptionValid)
    val caption = descriptionLength.descriptionCaption()
    val inputState = descriptionLength.inputState(isDescriptionValid, caption)
    val interactionSource = remember { MutableInteractionSource() }
    // The clickable with no indication and an empty handler makes taps on the sheet body land on
    // this Column, and no ripple is shown.
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {}
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Grabber(modifier = Modifier.fillMaxWidth())
        // weight(1f, fill = false) lets the form shrink and scroll when space is short, so the
        // send button below stays on screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = CalbevanTheme.paddings.p16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p12))
            Text(
                text = stringResource(BellazaStrings.bellaza_inappropriate_place_report),
                color = CalbevanTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = CalbevanTheme.typography.label.large
            )
            Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p8))
            Text(
                text = stringResource(BellazaStrings.bellaza_inappropriate_place_question),
                color = CalbevanTheme.colors.content.tertiary,
                textAlign = TextAlign.Center,
                style = CalbevanTheme.typography.body.small
            )
            Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p40))
            // Height is capped at 104.dp, so long text scrolls inside the field. The caption and
            // the state come from the length helpers.
            CalbevanTextField(
                value = state.description,
                onValueChange = onDescriptionChanged,
                modifier = Modifier.heightIn(max = 104.dp),
                label = stringResource(BellazaStrings.bellaza_required_description),
                supportingText = caption,
                state = inputState,
                placeholder = stringResource(BellazaStrings.bellaza_inappropriate_description_placeholder)
            )
            Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p24))
        }
        // This button sits outside the scrolling Column, so it stays pinned under the form.
        CalbevanButton(
            type = ButtonType.Primary,
            size = SizeLevel.Large,
            buttonContent = ButtonIconStyle.PillIconStyle(title = stringResource(BellazaStrings.bellaza_send_report)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(CalbevanTheme.paddings.p16),
            onClick = onSendReportClicked,
            state = sendButtonState
        )
        Spacer(modifier = Modifier.height(CalbevanTheme.paddings.p16))
    }
}

/**
 * Example: "  " gives 0, while " ab " gives 4, because non-blank text keeps its spaces in the
 * count.
 */
private fun String.descriptionLength(): Int {
    return if (isBlank()) 0 else length
}

/**
 * What: Maps the current description length to the field caption copy.
 *
 * Key params:
 * - None.
 *
 * Returns:
 * - A localized caption for the receiver length.
 */
@Composable
private fun Int.descriptionCaption(): String {
    val localizedLength = toPersianDigits()
    // The branch order matters. A length of 0 picks the hint, 1 to 9 the minimum error, above 500
    // the maximum error, and 10 to 500 the counter. For example, 42 shows the counter with the
    // localized 42.
    return when {
        this == 0 -> stringResource(BellazaStrings.bellaza_description_minimum_hint)
        this < 10 -> stringResource(
            BellazaStrings.bellaza_description_minimum_error,
            localizedLength
        )
        this > 500 -> stringResource(
            BellazaStrings.bellaza_description_maximum_error,
            localizedLength
        )
        else -> stringResource(
            BellazaStrings.bellaza_description_character_counter,
            localizedLength
        )
    }
}

@Composable
private fun Int.inputState(
    isDescriptionValid: Boolean,
    caption: String
): TextFieldState = when {
    // Empty input stays Enabled whatever the validity, so a fresh form shows no error. If length 5
    // is judged invalid, the result is a TextFieldError carrying the minimum-length caption.
    this == 0 || isDescriptionValid -> TextFieldState.Enabled
    else -> TextFieldState.TextFieldError(caption)
}

@Composable
private fun map.state.Loadable<*>.sendButtonState(isDescriptionValid: Boolean): ButtonState = when {
    // Loading is checked before validity, so the button shows LoadingState while the result is
    // Loading even if the text has turned invalid. Any other result falls back to the validity
    // check.
    this is map.state.Loading -> ButtonState.LoadingState
    isDescriptionValid -> ButtonState.EnabledState
    else -> ButtonState.DisabledState
}
