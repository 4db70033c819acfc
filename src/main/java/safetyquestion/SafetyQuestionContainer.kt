/*
 * Shows a safety question card for a nullable UI model with scale-in and scale-out transitions.
 * The model goes to AnimatedOptionalVisibility, whose content lambda builds SafetyQuestionCard
 * from the model's fields. onAnswerClick is passed to the card unchanged.
 */
package safetyquestion

import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import compose.extension.AnimatedOptionalVisibility
import safetyquestion.SafetyQuestionViewModel.SafetyQuestionUiModel

/**
 * safetyQuestionUiState may be null, but the content lambda's same-named parameter is read without
 * null checks, so the card is only built from a non-null model.
 */
@Composable
fun SafetyQuestionContainer(
    safetyQuestionUiState: SafetyQuestionUiModel?,
    onAnswerClick: (String) -> Unit,
) {
    // Pivot fractions (0.5, 0) put the transform origin at the centre of the top edge, so the card
    // grows down from that point and shrinks back into it. targetScale 0f shrinks it away
    // completely.
    AnimatedOptionalVisibility(
        value = safetyQuestionUiState,
        enter = scaleIn(
            transformOrigin = TransformOrigin(
                pivotFractionX = 0.5f,
                pivotFractionY = 0f
            )
        ),
        exit = scaleOut(
            targetScale = 0f,
            transformOrigin = TransformOrigin(
                pivotFractionX = 0.5f,
                pivotFractionY = 0f
            )
        )
    ) { safetyQuestionUiState ->
        SafetyQuestionCard(
            questionText = safetyQuestionUiState.question,
            buttons = safetyQuestionUiState.buttons,
            onAnswerClick = onAnswerClick,
            theme = safetyQuestionUiState.priorityTheme,
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithNoRipple()
                .padding(horizontal = GalrotixTheme.paddings.padding16),
            questionTitle = safetyQuestionUiState.questionTitle,
        )
    }
}
