/*
 * Shows a bottom sheet that stacks a header with a close action, a question paragraph, a grid of
 * sub-reason chips and a full-width submit button, with even gaps between them. No state is held
 * here. The caller supplies the reasons and the button state, and every tap is forwarded through
 * the callbacks.
 */
package app.nps.subreason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dissatisfaction.NpsReasonChipGrid
import dissatisfaction.SubReason2
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import kotlinx.collections.immutable.ImmutableList as c_2
import passenger.feature.nps.R

/**
 * A chip tap only calls onSubReasonClick. The sheet changes only when the caller passes a new
 * subReasons list or submitButtonState. The default modifier applies to the outer Column alone.
 */
@Composable
fun NpsSubReasonsBottomSheet(
    bottomSheetTitle: String,
    questionText: String,
    subReasons: c_2<SubReason2>,
    submitButtonState: ButtonState,
    onSubReasonClick: (SubReason2) -> Unit,
    onSubmitClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Dismissal has its own callback, so closing the sheet never triggers onSubmitClick.
    Header(
        title = bottomSheetTitle,
        onDismissClick = onDismissClick,
    )
    // The same Type16 token sits between each pair of blocks, so changing the spacing means
    // editing all three spacers.
    HaminSpacer(SpacerSize.Type16)
    // With the title set to null, only the question text appears, drawn in the theme's tertiary
    // content colour.
    GalrotixParagraph(
        config = GalrotixParagraphConfig(
            layout = TextAlignment.StartTextAlignment,
            title = null,
            description = questionText,
        ),
        descriptionColor = GalrotixTheme.colors.content.tertiary,
    )
    HaminSpacer(SpacerSize.Type16)
    // The grid gets the list exactly as passed and hands back the tapped SubReason2 unchanged.
    NpsReasonChipGrid(
        reasons = subReasons,
        onItemClicked = onSubReasonClick,
    )
    HaminSpacer(SpacerSize.Type16)
    // The bar has a single action and no divider. submitButtonState goes straight to the button,
    // so the caller fully controls its state.
    GalrotixActionBar(
        galrotixActionBarConfig = ActionBarConfig.SingleAction(
            hasDivider = false,
            action = {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.submit),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubmitClick,
                    state = submitButtonState,
                )
            },
        ),
    )
}

// Sheet title with a close icon that dismisses the sheet.
@Composable
private fun Header(
    title: String,
    onDismissClick: () -> Unit,
) {
    GalrotixSheetHeader(
        config = GalrotixSheetHeaderConfig(title, false),
        onDismissButtonClicked = onDismissClick,
    )
}
