package app.ride.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telnotra.rating2.TelnoTraRatingQuestion
import app.zalnotra.RenvaTraViewModel
import renvatra.ui.components.TelnoTraDisplay
import renvatra.ui.components.RenvaTraCard
import telnotra.rating.ui.toUiModel

/**
 * Holds one uiState snapshot, so a new instance is needed for the card to show a changed
 * selection.
 */
internal class RenvaTraContent(
    private val telnoTraRatingQuestion: TelnoTraRatingQuestion,
    private val uiState: RenvaTraViewModel.UiState,
    private val viewModel: RenvaTraViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetDisplay: TelnoTraDisplay,
    ) {
        // Not remembered, so the mapping runs again on every recomposition.
        val uiModel = telnoTraRatingQuestion.toUiModel()

        // User choices go straight to the view model; the card shows them only after uiState
        // changes.
        RenvaTraCard(
            modifier = Modifier.fillMaxWidth(),
            telnoTra = uiModel,
            display = targetDisplay,
            selectedRate = uiState.selectedRateKey,
            selectedReason = uiState.selectedReasonKeys,
            onDismiss = viewModel::onDismiss,
            onRated = viewModel::onRateKeySelected,
            onReasonSelected = viewModel::onReasonKeyClicked,
            onSubmitted = viewModel::onSubmitRatingWithReasons,
        )
    }
}
