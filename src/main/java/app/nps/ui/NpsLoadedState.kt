/*
 * Builds the Compose pieces for the rating screen: a row that shows the rider's comment or a hint,
 * and an action bar holding one submit button. SubmitAndTipButtons reads the rating and tip
 * sections of NpsMainScreenUiState. When the tip button is visible, it wires in the embedded
 * submit-and-tip callback and a title from getEmbeddedTipTitle; otherwise it wires in the plain
 * submit callback. SubmitRateButton then turns the progress and enabled flags into a single button
 * state.
 */
package app.nps.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.textframe.TextFrameContent
import passenger.feature.nps.R
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import app.view.util.isNull

@Composable
fun CommentRow(
  comment: String?,
  onEditCommentClick: (commentText: String) -> Unit
) {
  // A null comment shows the hint resource as the title, but a click still passes an empty string,
  // so the editor never receives the hint text.
  val title = comment ?: stringResource(R.string.nps_comment_hint)
  GalrotixSelectorRow(
    textFrameContent = TextFrameContent.JustTitle(title = title),
    onClick = { onEditCommentClick(comment ?: "") },
    modifier = Modifier.fillMaxWidth(),
    leadingContent = RowLeadingContent.Icon.withDefaults(
      icon = GalrotixTheme.icons.filled.messageInverse,
      tint = GalrotixTheme.colors.content.secondary
    )
  )
}

@Composable
fun SubmitAndTipButtons(
  uiState: NpsMainScreenUiState,
  onSubmitClick: () -> Unit,
  onEmbeddedSubmitAndTipClick: () -> Unit,
) {
  val commentVisible = uiState.ratingState.isCommentVisible
  val isSubmitEnabled = uiState.ratingState.isSubmitButtonEnabled

  // Only the tip branch forwards isSubmissionInProgress. The plain branch keeps the false default,
  // so its button can be Enabled or Disabled but never Loading.
  val actionBarConfig = if (uiState.tipState.isTipButtonVisible) {
    val title = getEmbeddedTipTitle(uiState)
    ActionBarConfig.SingleAction(
      commentVisible, action = {
        SubmitRateButton(
          isSubmitEnabled, onEmbeddedSubmitAndTipClick,
          buttonTitle = title,
          modifier = Modifier.fillMaxWidth(),
          isSubmissionInProgress = uiState.ratingState.isSubmissionInProgress,
        )
      }
    )
  } else {
    ActionBarConfig.SingleAction(
      commentVisible, action = {
        SubmitRateButton(
          isSubmitEnabled,
          onSubmitClick,
          Modifier.fillMaxWidth()
        )
      }
    )
  }
  GalrotixActionBar(actionBarConfig)
}

@Composable
fun SubmitRateButton(
  isSubmitEnabled: Boolean,
  onSubmitClick: () -> Unit,
  modifier: Modifier = Modifier,
  buttonTitle: String = stringResource(id = R.string.nps_submit_rate),
  isSubmissionInProgress: Boolean = false,
) {
  // Progress is checked first, so it outranks the enabled flag. For example,
  // isSubmissionInProgress true with isSubmitEnabled false still gives Loading, not Disabled.
  val target = when {
    isSubmissionInProgress -> ButtonState.Loading
    isSubmitEnabled -> ButtonState.Enabled
    else -> ButtonState.Disabled
  }

  GalrotixButton(
    onClick = onSubmitClick,
    type = ButtonType.Primary,
    size = ImageSize.Large,
    content = ButtonContent.Pill(
      title = buttonTitle,
    ),
    modifier = modifier,
    state = target,
  )
}

@Composable
fun getEmbeddedTipTitle(uiState: NpsMainScreenUiState): String {
  return stringResource(
    id = if (uiState.tipState.selectedTipAmount.isNull()) {
      R.string.nps_submit_rate
    } else {
      R.string.nps_submit_and_tip
    }
  )
}
