/*
 * Draws a bottom sheet for writing a comment: a header with a dismiss button, a multi-line text
 * field and a full-width submit button, stacked top to bottom. The sheet holds no comment state of
 * its own. The caller passes the current text in and gets each edit back through onCommentChanged,
 * and must pass the new value back for the field to change. The two preview functions show that
 * loop by keeping the text in local remembered state, one starting with sample text and one
 * starting empty.
 */
package app.nps.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.designsystem.extension.requestFocus
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.components.textfield.MultiDirectionTextField
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import passenger.feature.nps.R

@Composable
fun NpsCommentBottomSheet(
    comment: String,
    onCommentChanged: (String) -> Unit,
    onDismissClick: () -> Unit,
    onSubmitCommentButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so that the decoration box gets the same interaction source on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // imePadding pads the column by the soft keyboard's height, keeping the field and submit
    // button above the keyboard while it is shown.
    Column(
        modifier = modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommentHeader(onDismissClick)
        // This is a controlled field: it shows only the comment value passed in, so an edit
        // appears only once the caller stores it and recomposes.
        CommentTextField(
            comment = comment,
            onCommentChanged = onCommentChanged,
            interactionSource = interactionSource,
        )
        // The button is always enabled, so submit can be clicked even while the comment is empty.
        CommentSubmitButton(onSubmitClick = onSubmitCommentButtonClicked)
    }
}

@Composable
private fun CommentHeader(onDismissClick: () -> Unit) {
    // hasGrabber is false, so the header has no drag handle, only the title and the dismiss
    // action.
    GalrotixSheetHeader(
        config =
            GalrotixSheetHeaderConfig(
                title = stringResource(id = R.string.nps_comment_header_title),
                hasGrabber = false,
            ),
        onDismissButtonClicked = onDismissClick,
    )
}

/**
 * The opt-in is needed because OutlinedTextFieldDecorationBox is marked as experimental Material
 * API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CommentTextField(
    comment: String,
    onCommentChanged: (String) -> Unit,
    interactionSource: MutableInteractionSource,
) {
    // The field has a fixed height of 144dp and is not single-line. Its decoration box passes an
    // empty border lambda, so no outline is drawn, and it shows the placeholder while the comment
    // is empty.
    MultiDirectionTextField(
        value = comment,
        onValueChange = { onCommentChanged(it) },
        modifier =
            Modifier
                .fillMaxWidth()
                .height(144.dp)
                .background(Color.Transparent)
                .requestFocus(),
        typography = GalrotixTheme.typography.body.medium,
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = comment,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                // Hint shown while the comment is empty
                placeholder = { Text(text = stringResource(id = R.string.nps_comment_placeholder)) },
                border = {},
            )
        },
    )
}

@Composable
private fun CommentSubmitButton(onSubmitClick: () -> Unit) {
    // The action bar holds a single action, a large primary pill button that fills the width and
    // forwards its click to onSubmitClick.
    GalrotixActionBar(
        galrotixActionBarConfig =
            ActionBarConfig.SingleAction(
                false,
                null,
                action = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Large,
                        content =
                            ButtonContent.Pill(
                                title = stringResource(id = R.string.nps_submit_comment),
                            ),
                        onClick = { onSubmitClick() },
                        modifier = Modifier.fillMaxWidth(),
                        state = ButtonState.Enabled,
                    )
                },
            ),
    )
}

@Composable
fun RateCommentBottomSheetPreview() {
    // The preview starts with a non-empty sample comment so that the filled state is shown.
    // Keeping the text in remembered state lets edits in an interactive preview update the field.
    var comment by remember {
        mutableStateOf("سفیر خوش برخورد بود")
    }
    PassengerPreviewTheme {
        // The wrapping column fills the width and paints the theme's primary surface colour behind
        // the sheet.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.surface.primary),
        ) {
            NpsCommentBottomSheet(
                comment = comment,
                onCommentChanged = { comment = it },
                onDismissClick = {},
                onSubmitCommentButtonClicked = {},
                modifier = Modifier,
            )
        }
    }
}

/**
 * This preview starts with an empty comment, so the field shows its placeholder text.
 */
@Composable
fun RateCommentBottomSheetNoCommentPreview() {
    PassengerPreviewTheme {
        // The state is created inside the theme lambda but is still remembered, so it survives
        // recomposition like the state in the other preview.
        var comment by remember {
            mutableStateOf("")
        }
        // No modifier is passed, so the sheet uses the default Modifier with only imePadding
        // applied.
        NpsCommentBottomSheet(
            comment = comment,
            onCommentChanged = { comment = it },
            onDismissClick = {},
            onSubmitCommentButtonClicked = {},
        )
    }
}
