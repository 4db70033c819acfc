/*
 * Shows a bottom sheet where the user types an SSN and submits it to authorize the displayed phone
 * number. The composable keeps a local text-field state that starts as Enabled. It sends both the
 * keyboard Done action and the button tap through onSsnImeAction, which either submits through
 * onClick or writes a required-field error into that state. The caller's submitStatus feeds
 * showErrors and the button state, and it triggers onCompleted once it becomes Success.
 */
package app.focus

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign

import app.android.ext.toLocaleDigits
import app.android.ext.toPrettyMobileFormat

import app.resource.Idle
import app.resource.Resource
import app.resource.Success

import compose.extension.leftToRight
import compose.extension.localized
import compose.extension.mapToButtonState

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
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

import app.theme2.PassengerPreviewTheme

import taxi.tap30.passenger.feature.directdebit.R

import ui.snackbar.showErrors

@Composable
fun AuthorizeBottomSheet(
    ssn: String,
    ssnUpdated: (String) -> Unit,
    phoneNumber: String,
    submitStatus: Resource<Nothing?>,
    onShownErrors: () -> Unit,
    onCompleted: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // This runs on every recomposition with the current submitStatus, and onShownErrors is handed
    // through unchanged.
    submitStatus.showErrors(onShown = onShownErrors)
    // The state is remembered across recompositions. Each edit resets it to Enabled, so a
    // required-field error stays visible only until the user types again.
    val formState = remember { mutableStateOf<TextFieldState>(TextFieldState.Enabled) }
    // The effect is keyed on submitStatus, so it relaunches only when the status changes by
    // equality. A Success therefore calls onCompleted once, not on every recomposition.
    LaunchedEffect(submitStatus) {
        if (submitStatus is Success)
            onCompleted()
    }
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GalrotixSheetHeader(
            config = GalrotixSheetHeaderConfig(
                title = stringResource(id = R.string.authorization),
                hasGrabber = false
            ),
            onDismissButtonClicked = onCloseClick
        )
        HaminSpacer(SpacerSize.Type8)
        // The phone number is pretty-formatted, localized and forced left-to-right before it is
        // placed into the caption string.
        GalrotixCaption(
            stringResource(
                R.string.authorization_caption,
                phoneNumber.toPrettyMobileFormat().localized().leftToRight()
            ),
            CaptionPosition.Center
        )
        HaminSpacer(SpacerSize.Type8)
        val focusManager = LocalFocusManager.current
        // The keys make the lambda capture the latest ssn and callbacks. formState is not a key
        // because it is the same remembered instance throughout. The keyboard Done action and the
        // button share this one lambda.
        val submit = remember(ssn, focusManager, onClick, context) {
            {
                onSsnImeAction(ssn, focusManager, onClick, context, formState)
            }
        }
        // On each change the field's state is reset to Enabled, and then the new text is passed up
        // through ssnUpdated. The displayed value therefore comes from the caller's ssn.
        GalrotixTextField(
            value = ssn,
            onValueChange = {
                formState.writeFormState(TextFieldState.Enabled)
                ssnUpdated(it)
            },
            label = stringResource(id = R.string.ssn_number),
            state = formState.readFormState(),
            textAlign = TextAlign.End,
            // Shows the entered digits in the locale's numerals
            visualTransformation = VisualTransformation { text ->
                TransformedText(
                    text = AnnotatedString(text.text.toLocaleDigits()),
                    OffsetMapping.Identity
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = { submit() }),
        )
        HaminSpacer(SpacerSize.Type24)
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.SingleAction {
                // The button state is mapped from submitStatus. imePadding keeps the button above
                // the on-screen keyboard.
                GalrotixButton(
                    onClick = submit,
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(stringResource(id = R.string.authorization)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .imePadding(),
                    state = submitStatus.mapToButtonState()
                )
            }
        )
    }
}

/**
 * The only check is emptiness, with no length or digit validation. With an ssn of "" the
 * required-field error is written and onClick is not called. With "1" focus is force-cleared and
 * then onClick runs.
 */
fun onSsnImeAction(
    ssn: String,
    focusManager: FocusManager,
    onClick: () -> Unit,
    context: Context,
    formState: MutableState<TextFieldState>,
) {
    if (ssn.isNotEmpty()) {
        // Passing true forces focus to be released before the submission callback fires.
        focusManager.clearFocus(true)
        onClick()
    } else
        formState.writeFormState(TextFieldState.TextFieldError.getRequiredFieldError(context))
}

/**
 * Reads the current field state. AuthorizeBottomSheet uses it as the text field's state, so a
 * later write recomposes the field.
 */
fun MutableState<TextFieldState>.readFormState(): TextFieldState = value

/**
 * Writes a new field state, either Enabled on edit or the required-field error from
 * onSsnImeAction.
 */
fun MutableState<TextFieldState>.writeFormState(state: TextFieldState) {
    value = state
}

/**
 * Renders the sheet with a sample SSN and phone number, no-op callbacks and an Idle status, so no
 * error or completion path runs.
 */
@Composable
fun AuthorizeBottomSheetPreview() {
    PassengerPreviewTheme {
        AuthorizeBottomSheet(
            ssn = "0123456789",
            ssnUpdated = {},
            phoneNumber = "09000000000",
            submitStatus = Idle,
            onShownErrors = {},
            onCompleted = {},
            onClick = {},
            onCloseClick = {},
        )
    }
}
