/*
 * Shows a place's rating and review summary and cross-fades whenever the loading state changes.
 * Only a loaded state draws anything. With data, a row shows the numeric score, a five-star strip
 * and, when positive, a review count. A loaded state with no data shows a no-reviews message. Any
 * other state leaves the area empty.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaIcons as Drawables
import app.resources.Strings
import app.poi.ui.RatingAndReviewUiModel
import app.shapes.CalbevanTheme as AppTheme
import map.state.Loadable
import map.state.Loaded
import app.designsystem.extension.localized

/**
 * Sets how many star icons the rating strip draws. The fill thresholds assume a score on a
 * zero-to-this scale.
 */
const val RATING_STAR_COUNT = 5

@Composable
fun NewPreviewRatingAndReview(
    ratingAndReview: Loadable<RatingAndReviewUiModel>,
    modifier: Modifier = Modifier,
) = AnimatedContent(
    targetState = ratingAndReview,
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = AppTheme.paddings.p16),
    // Cross-fade only; no size animation between states
    transitionSpec = {
        fadeIn(animationSpec = tween(200)) togetherWith
                fadeOut(animationSpec = tween(200)) using null
    }, contentAlignment = Alignment.CenterStart
) { targetRatingAndReview ->
    when (targetRatingAndReview) {
        is Loaded -> {
            // Null data inside a loaded state means the place has no rating, not that loading
            // failed.
            val props = targetRatingAndReview.data
            if (props != null) {
                NewPreviewRatingAndReviewFillContent(props)
            } else {
                NewPreviewRatingAndReviewNotExist()
            }
        }
        else -> Unit
    }
}

/**
 * Draws the strip for any float score. Scores at or below zero give all empty stars, and scores of
 * five or more give all full stars.
 */
@Composable
fun NewPreviewRatingStars(rating: Float) {
    Row(verticalAlignment = Alignment.Top) {
        repeat(RATING_STAR_COUNT) {
            Image(
                painter = painterResource(
                    when {
                        // The index counts from the left and the thresholds run from 1 up to 5,
                        // so stars fill from the left. A rating of 3.5 gives full, full, full,
                        // half, empty.
                        rating >= it + 1 -> Drawables.ic_bellaza_star_full
                        // Scores round down to the nearest half. For example, 2.4 at the third
                        // star fails both 3 and 2.5, so that star is empty.
                        rating >= it + 0.5f -> Drawables.ic_bellaza_star_half
                        else -> Drawables.ic_bellaza_star_empty
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.paddings.p16)
            )
        }
    }
}

@Composable
private fun NewPreviewRatingAndReviewFillContent(
    uiModel: RatingAndReviewUiModel,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p8),
    verticalAlignment = Alignment.CenterVertically
) {
    // Shows the same score that drives the stars, formatted for the locale.
    Text(
        text = uiModel.score.localized(),
        color = AppTheme.colors.content.primary,
        maxLines = 1,
        style = AppTheme.typography.headline.xSmall
    )
    NewPreviewRatingStars(uiModel.score)
    // A count of zero or less hides the count text entirely.
    if (uiModel.reviewCount > 0)
        // A non-filling weight lets the count take only the width left after the score and stars,
        // so a long count ellipsizes rather than pushing them off the row.
        NewPreviewReviewCount(
            Modifier.weight(
                1f,
                false
            ), uiModel.reviewCount
        )
}

/**
 * Uses the secondary colour and small body style so it matches the review count text.
 */
@Composable
private fun NewPreviewRatingAndReviewNotExist(modifier: Modifier = Modifier) = Text(
    text = stringResource(Strings.bellaza_no_reviews),
    modifier = modifier,
    color = AppTheme.colors.content.secondary,
    style = AppTheme.typography.body.small
)

/**
 * Localizes the number before placing it in the plural-free format string.
 */
@Composable
private fun NewPreviewReviewCount(modifier: Modifier = Modifier, reviewCount: Int) = Text(
    text = stringResource(Strings.bellaza_review_count, reviewCount.localized()),
    modifier = modifier,
    color = AppTheme.colors.content.secondary,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = AppTheme.typography.body.small
)
