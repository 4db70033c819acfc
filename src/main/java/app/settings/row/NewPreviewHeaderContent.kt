/*
 * Lays out the place preview header as a full-width column, top-arranged and start-aligned, with
 * four sections stacked in fixed order: rating and review, ETA with approximate address or
 * category, today's opening-hour summary, and feedback. Each section gets only its own slice of
 * state. The like, dislike and feedback-shown callbacks go straight to the feedback section.
 */
package app.settings.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.poi.ui.FeedbackUiModel
import app.poi.ui.CurrentDayOpeningHourSummaryUiModel
import app.poi.ui.RatingAndReviewUiModel
import duration.DurationUiModel
import map.state.Loadable

@Composable
internal fun NewPreviewHeaderContent(
    modifier: Modifier = Modifier,
    ratingAndReview: Loadable<RatingAndReviewUiModel>,
    approximateAddressOrCategory: Loadable<String>,
    eta: Loadable<DurationUiModel?>,
    currentDayOpeningHourSummary: Loadable<CurrentDayOpeningHourSummaryUiModel>,
    feedback: FeedbackUiModel?,
    onLikeClicked: () -> Unit,
    onDislikeClicked: () -> Unit,
    onFeedbackShowed: () -> Unit,
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {

    NewPreviewRatingAndReview(ratingAndReview = ratingAndReview)

    // ETA and the approximate address or category share one section. The loaded ETA value may be
    // null.
    NewPreviewEtaAndApproximateAddressOrCategory(
        approximateAddressOrCategory = approximateAddressOrCategory,
        eta = eta,
    )

    NewPreviewCurrentDayOpeningHourSummary(currentDayOpeningHourSummary = currentDayOpeningHourSummary)

    // The feedback model is nullable and is passed through unchanged.
    NewPreviewHeaderFeedbackContent(
        feedbackUiModel = feedback,
        onLikeClicked = onLikeClicked,
        onDislikeClicked = onDislikeClicked,
        onFeedbackShowed = onFeedbackShowed,
    )
}
