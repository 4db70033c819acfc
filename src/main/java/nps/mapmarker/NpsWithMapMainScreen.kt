/*
 * Builds a rating screen as a full-size Box that stacks a safety top bar, a dim overlay and a
 * bottom sheet, and passes every user action up through callbacks without holding state of its
 * own. The rating flag in the UI state decides two things. It sets the overlay's target color. It
 * also decides whether the top bar is composed before or after the overlay and sheet, and a Box
 * draws later children over earlier ones. The safety button appears only when the status is
 * visible and switches configuration while in progress.
 */
package nps.mapmarker

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.compose.component.GalrotixSafetyButton
import app.compose.component.SafetyButtonConfig
import widgets.RiderRole
import app.nps.ui.NpsMainScreenUiState
import app.nps.ui.RatingStatePreviewProvider
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import nps.model.NpsSafetyStatusUiModel
import safetyquestion.SafetyQuestionContainer
import safetyquestion.SafetyQuestionViewModel.SafetyQuestionUiState

@Composable
fun NpsMainScreenScreen(
    screenUiState: NpsMainScreenUiState,
    safetyStatus: NpsSafetyStatusUiModel,
    onSafetyClick: () -> Unit,
    onAnswerSafetyQuestionClick: (String) -> Unit,
    onFinishRequired: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onDissatisfactionReasonsClicked: (String, RiderRole) -> Unit,
    onBadgeClicked: (String) -> Unit,
    onEditCommentClick: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onEmbeddedSubmitAndTipClick: () -> Unit,
    onSelectedTipChange: (Int) -> Unit,
    onQuestionAnswered: (Boolean) -> Unit,
    onFeedbackShown: () -> Unit,
    onSupportShortcutClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children with an explicit align ignore the TopStart default, so it reaches only DimLayer,
    // which fills the box anyway.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // While rating, the top bar sits beneath the dim layer; otherwise it is drawn above the bottom sheet.
        if (screenUiState.ratingState.isRating) {
            // Composing the top bar first is what puts it under the dim layer, because Box draws
            // children in declaration order.
            NpsTopBar(
                safetyStatus = safetyStatus,
                safetyQuestionUiModel = screenUiState.safetyQuestionUiModel,
                onAnswerSafetyQuestionClick = onAnswerSafetyQuestionClick,
                onSafetyClick = onSafetyClick,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // DimLayer stays composed even when not rating, so its color can animate back to
        // transparent instead of vanishing at once.
        DimLayer(screenUiState.ratingState.isRating)

        // Arguments here are positional, so they must keep NpsBottomSheet's parameter order;
        // several share the same function type and would still compile if swapped.
        NpsBottomSheet(
            screenUiState,
            onFinishRequired,
            onRatingChanged,
            onDissatisfactionReasonsClicked,
            onBadgeClicked,
            onEditCommentClick,
            onSubmitClick,
            onEmbeddedSubmitAndTipClick,
            onSelectedTipChange,
            onQuestionAnswered,
            onFeedbackShown,
            onSupportShortcutClick,
            Modifier.align(Alignment.BottomCenter),
        )

        // This condition is the exact negation of the earlier one, so each composition shows
        // exactly one top bar.
        if (!screenUiState.ratingState.isRating) {
            NpsTopBar(
                safetyStatus = safetyStatus,
                safetyQuestionUiModel = screenUiState.safetyQuestionUiModel,
                onAnswerSafetyQuestionClick = onAnswerSafetyQuestionClick,
                onSafetyClick = onSafetyClick,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@Composable
fun NpsMainScreenWithMapScreenPreview(
    @PreviewParameter(RatingStatePreviewProvider::class)
    uiState: NpsMainScreenUiState,
) {
    // The fixed 720 dp height gives fillMaxSize bounded space to fill, and the empty lambdas let
    // each provided rating state render without reacting to input.
    PassengerPreviewTheme {
        NpsMainScreenScreen(
            screenUiState = uiState,
            safetyStatus = NpsSafetyStatusUiModel(
                isVisible = true,
                isInProgress = false,
            ),
            onSafetyClick = {

            },
            onAnswerSafetyQuestionClick = {

            },
            onFinishRequired = {

            },
            onRatingChanged = {

            },
            onDissatisfactionReasonsClicked = { _, _ ->

            },
            onBadgeClicked = {

            },
            onEditCommentClick = {

            },
            onSubmitClick = {

            },
            onEmbeddedSubmitAndTipClick = {

            },
            onSelectedTipChange = {

            },
            onQuestionAnswered = {

            },
            onFeedbackShown = {

            },
            onSupportShortcutClick = {

            },
            modifier = Modifier.height(720.dp),
        )
    }
}

@Composable
fun DimLayer(
    isRating: Boolean,
) {
    // With isRating true the target is the theme's dark overlay, otherwise transparent, and
    // animateColorAsState eases between them whenever the flag flips.
    val dimTargetColor = if (isRating) GalrotixTheme.colors.surface.overlayDark else Color.Transparent
    val animatedDimColor by animateColorAsState(targetValue = dimTargetColor, label = "Dim Animation")
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                // The animated state is read inside the draw lambda, so each animation frame only
                // redraws the rectangle rather than recomposing the Spacer.
                drawRect(color = animatedDimColor)
            },
    )
}

@Composable
fun NpsTopBar(
    safetyStatus: NpsSafetyStatusUiModel,
    safetyQuestionUiModel: SafetyQuestionUiState?,
    onAnswerSafetyQuestionClick: (String) -> Unit,
    onSafetyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SafetySection(
            safetyStatus = safetyStatus,
            onSafetyClick = onSafetyClick,
        )
        SafetyQuestionContainer(
            safetyQuestionUiModel,
            onAnswerSafetyQuestionClick,
        )
    }
}

@Composable
fun SafetySection(
    safetyStatus: NpsSafetyStatusUiModel,
    onSafetyClick: () -> Unit,
) {
    // statusBarsPadding keeps the button below the system status bar, and padding8 adds equal
    // space above and below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(vertical = GalrotixTheme.paddings.padding8),
        contentAlignment = Alignment.Center,
    ) {
        // When hidden, the Box still takes the full width and its padding, so the safety question
        // below does not move up.
        if (safetyStatus.isVisible) {
            GalrotixSafetyButton(getSafetyButtonStatus(safetyStatus), onSafetyClick)
        }
    }
}

/**
 * isInProgress true maps to Activated and false to Maximal; visibility is not checked here, since
 * SafetySection only calls this once isVisible is true.
 */
@Composable
fun getSafetyButtonStatus(safetyStatus: NpsSafetyStatusUiModel): SafetyButtonConfig = if (safetyStatus.isInProgress) SafetyButtonConfig.Activated else SafetyButtonConfig.Maximal
