/*
 * Renders the rating-and-review screen body as a full-size column painted with the primary surface
 * color and inset for the status and navigation bars. Inside it, the state's submitted flag picks
 * exactly one child: the submission confirmation or the rating form. Callbacks pass straight
 * through to that child. The confirmation receives only the confirmation callback, while the form
 * receives the state plus the close, score and submit callbacks.
 */
package ratingandreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import platform.PlatformColors
import ratingandreview2.RatingFormContent
import ratingandreview2.RatingSubmissionConfirmation
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun RatingAndReviewContent(
    state: RatingAndReviewViewModel.State,
    onCloseClicked: () -> Unit,
    onScoreSelected: (Int) -> Unit,
    onSubmitClicked: () -> Unit,
    onConfirmationClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes the same primary surface color for both arguments, matching the column background set
    // below.
    PlatformColors(
        AppTheme.colors.surface.primary,
        AppTheme.colors.surface.primary,
    )
    // The insets padding comes after background, so the color still fills behind the system bars
    // while the children are laid out inside them.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surface.primary)
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When isSubmitted is true the form is not composed at all, so nothing of it stays on
        // screen.
        if (state.isSubmitted) {
            // Its 1f weight stretches the confirmation over the column's remaining height. The
            // form has no weight and keeps its own height at the top.
            RatingSubmissionConfirmation(
                onConfirmationClicked = onConfirmationClicked,
                modifier = Modifier.weight(1f),
            )
        } else {
            RatingFormContent(
                state = state,
                onCloseClicked = onCloseClicked,
                onScoreSelected = onScoreSelected,
                onSubmitClicked = onSubmitClicked,
            )
        }
    }
}
