/*
 * Shows a place's rating card inside a cross-fading container. PoiRatingSection animates between
 * section states and, when a state is present, passes it to PoiRatingCard. The card shows either a
 * first-rating prompt or a score summary. Only while the user has not rated, it then adds a
 * divider and a row of five tappable scores. A tap reports a score from 1 to 5 through
 * onRatingScoreSelected, which is passed unchanged through each level down to the single option
 * that fires it.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import app.poi.ui.PoiRatingSectionUiModel
import app.poi.ui.RatingAndReviewUiModel
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme as AppTheme
import font.FontWeight2
import font.CalbevanDivider
import app.designsystem.extension.localized
import app.compose.layout.WithLtr
import app.bellaza.icons.BellazaIcons as Drawables
import app.common.icons.CommonIcons
import app.resources.Strings

@Composable
private fun PoiRatingCard(
    section: PoiRatingSectionUiModel,
    modifier: Modifier = Modifier,
    onRatingScoreSelected: (Int) -> Unit
) {
    // The first padding comes before clip and background, so that margin stays outside the rounded
    // surface. The last padding comes after them, so it insets the content inside the surface.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.paddings.p16,
                vertical = AppTheme.paddings.p8
            )
            .clip(AppTheme.shapes.r16)
            .background(AppTheme.colors.surface.background)
            .padding(AppTheme.paddings.p16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val rating = section.rating
        // The prompt appears when there is no rating model, or when nobody has rated and the user
        // hasn't either. If ratingCount is 0 but hasUserRated is true, the summary is still shown,
        // with a count of 0.
        if (rating == null || (rating.ratingCount == 0 && !section.hasUserRated)) {
            Text(
                text = stringResource(Strings.bellaza_first_rating_prompt),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.label.small,
                color = AppTheme.colors.content.primary,
                textAlign = TextAlign.Center
            )
        } else {
            PoiRatingSummary(summary = rating)
        }
        // The prompt section depends only on hasUserRated, so it can appear under either the
        // first-rating text or the summary.
        if (!section.hasUserRated) {
            CalbevanDivider(
                type = FontWeight2.Regular,
                modifier = Modifier.padding(vertical = AppTheme.paddings.p16)
            )
            PoiRatingPrompt(onRatingScoreSelected = onRatingScoreSelected)
        }
    }
}

/**
 * Lays out the localized score as a large figure, followed by stars and a count line stacked
 * beside it.
 */
@Composable
private fun PoiRatingSummary(
    summary: RatingAndReviewUiModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p12)
    ) {
        Text(
            text = summary.score.localized(),
            style = AppTheme.typography.headline.medium,
            color = AppTheme.colors.content.primary
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NewPreviewRatingStars(summary.score)
            Text(
                text = if (summary.reviewCount > 0) {
                    stringResource(
                        Strings.bellaza_detail_review_count,
                        summary.reviewCount.localized()
                    )
                } else {
                    stringResource(
                        Strings.bellaza_detail_rating_count,
                        summary.ratingCount.localized()
                    )
                },
                color = AppTheme.colors.content.secondary,
                style = AppTheme.typography.body.xSmall
            )
        }
    }
}

@Composable
private fun PoiRatingPrompt(
    onRatingScoreSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(CommonIcons.ic_bellaza_rating_avatar),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.paddings.p40)
        )
        Spacer(modifier = Modifier.height(AppTheme.paddings.p4))
        Text(
            text = stringResource(Strings.bellaza_rating_and_review),
            color = AppTheme.colors.content.secondary,
            style = AppTheme.typography.body.small
        )
        Spacer(modifier = Modifier.height(AppTheme.paddings.p16))
        // The score row is placed inside WithLtr, so the 1-to-5 sequence is laid out under that
        // wrapper rather than directly under the surrounding layout.
        WithLtr {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The range is inclusive, giving exactly five options; each one captures its own
                // score for the callback.
                for (score in 1..5) {
                    RatingScoreOption(
                        score = score,
                        onRatingScoreSelected = onRatingScoreSelected
                    )
                }
            }
        }
    }
}

/**
 * One selectable score: an empty star above its number.
 */
@Composable
private fun RatingScoreOption(
    score: Int,
    modifier: Modifier = Modifier,
    onRatingScoreSelected: (Int) -> Unit
) {
    // The string is built once and reused as the click label, so assistive tools announce which
    // score a tap selects.
    val contentDescription = stringResource(Strings.bellaza_select_rating, score.localized())
    // Clip comes before clickable so the press indication stays inside the rounded shape. Padding
    // comes after clickable, so the padded area is part of the tap target.
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.r8)
            .clickable(
                role = Role.Button,
                onClickLabel = contentDescription,
                onClick = { onRatingScoreSelected(score) }
            )
            .padding(
                horizontal = AppTheme.paddings.p12,
                vertical = AppTheme.paddings.p4
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(Drawables.ic_bellaza_star_empty),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.paddings.p24),
            colorFilter = ColorFilter.tint(AppTheme.colors.surface.tertiary)
        )
        Text(
            text = score.localized(),
            color = AppTheme.colors.content.secondary,
            style = AppTheme.typography.body.xSmall
        )
    }
}

/**
 * Public entry point. A null section shows nothing, and a change of section cross-fades the old
 * content into the new.
 */
@Composable
fun PoiRatingSection(
    section: PoiRatingSectionUiModel?,
    onRatingScoreSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The transition is keyed on section itself, so any new model value, including null, triggers
    // a fade. Returning null from using drops the size transform, so the container takes its new
    // size without animating it.
    AnimatedContent(
        targetState = section,
        modifier = modifier,
        transitionSpec = {
            // Cross-fade only, without animating the size change
            (fadeIn(tween(200)) togetherWith fadeOut(tween(200))) using null
        },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-detail-rating"
    ) { uiModel ->
        if (uiModel != null) {
            // uiModel is the state being drawn in this pass. During a fade it can be the outgoing
            // state rather than the current section.
            PoiRatingCard(
                section = uiModel,
                onRatingScoreSelected = onRatingScoreSelected
            )
        }
    }
}
