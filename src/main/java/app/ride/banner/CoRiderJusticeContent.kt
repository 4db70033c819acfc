package app.ride.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.corider.rating2.CoRiderRatingQuestion
import app.coriderjusticeui.CoRiderJusticeViewModel
import coriderjustice.ui.components.CoRiderJusticeCardType
import coriderjustice.ui.components.CoRiderJusticeCard
import corider.rating.ui.toUiModel

/**
 * Holds one uiState snapshot, so a new instance is needed for the card to show a changed
 * selection.
 */
internal class CoRiderJusticeContent(
    private val coRiderRatingQuestion: CoRiderRatingQuestion,
    private val uiState: CoRiderJusticeViewModel.State,
    private val viewModel: CoRiderJusticeViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetDisplay: CoRiderJusticeCardType,
    ) {
        // Not remembered, so the mapping runs again on every recomposition.
        val uiModel = coRiderRatingQuestion.toUiModel()

        // User choices go straight to the view model; the card shows them only after uiState
        // changes.
        CoRiderJusticeCard(
            modifier = Modifier.fillMaxWidth(),
            question = uiModel,
            display = targetDisplay,
            selectedRating = uiState.selectedRateKey,
            selectedOptions = uiState.selectedReasonKeys,
            onDismiss = viewModel::onDismiss,
            onRatingSelected = viewModel::onRateKeySelected,
            onOptionSelected = viewModel::onReasonKeyClicked,
            onAction = viewModel::onSubmitRatingWithReasons,
        )
    }
}
