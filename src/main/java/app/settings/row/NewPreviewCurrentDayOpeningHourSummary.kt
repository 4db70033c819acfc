/*
 * Renders today's opening-hour status line for a preview. AnimatedContent fades a Loadable summary
 * in and out, and a loaded summary with data becomes a row holding a colored status label, an
 * optional dot and an optional time text. The row calls three mapping helpers that branch on the
 * same three summary cases, Completely, PartOfDay and Close, so a new case must be added to all
 * three `when` blocks.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.bellaza.icons.BellazaStrings
import app.poi.ui.CurrentDayOpeningHourSummaryUiModel
import app.poi.ui.CurrentDayOpeningHourSummaryUiModel.Close
import app.poi.ui.CurrentDayOpeningHourSummaryUiModel.OpenDaySummary
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.designsystem.extension.localized
import map.state.Loadable
import map.state.Loaded

@Composable
fun NewPreviewCurrentDayOpeningHourSummary(
    currentDayOpeningHourSummary: Loadable<CurrentDayOpeningHourSummaryUiModel>,
    modifier: Modifier = Modifier,
) {
    // The content key reduces every state to true or false, so a transition runs only when that
    // flag flips. For example, going from a non-Loaded state to Loaded with data changes the key
    // from false to true, and both 200 ms fades run together. Going from one loaded summary to
    // another keeps the key true, so the content recomposes without a fade. `using null` turns off
    // the size transform, so the height change is not animated.
    AnimatedContent(
        targetState = currentDayOpeningHourSummary,
        modifier = modifier.padding(horizontal = CalbevanTheme.paddings.p16),
        transitionSpec =
            { fadeIn(animationSpec = tween(200)) togetherWith fadeOut(animationSpec = tween(200)) using null },
        contentAlignment = Alignment.CenterStart,
        label = "new-preview-current-day-opening-hour-summary",
        // Only animate when switching between "has data" and "no data"
        contentKey = { it is Loaded && it.data != null }
    ) { targetState ->
        if (targetState is Loaded) {
            // A non-Loaded state, or Loaded with null data, renders nothing, so the fade runs to
            // or from empty space rather than a placeholder.
            targetState.data?.let { NewPreviewCurrentDayOpeningHourSummaryContent(summary = it) }
        }
    }
}

@Composable
private fun NewPreviewCurrentDayOpeningHourSummaryContent(
    summary: CurrentDayOpeningHourSummaryUiModel
) {
    val status = getOpeningHourStatus(summary)
    val statusColor = getOpeningHourStatusColor(summary)
    val timeDescription = getOpeningHourTimeDescription(summary)
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = CalbevanTheme.paddings.p24),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = status,
            color = statusColor,
            maxLines = 1,
            style = CalbevanTheme.typography.label.small
        )
        // The time description is null for Completely and for Close without an openHour, and in
        // those cases the dot separator is skipped too.
        if (timeDescription != null) {
            Box(
                modifier =
                    Modifier.padding(horizontal = CalbevanTheme.paddings.p8)
                        .size(CalbevanTheme.paddings.p4)
                        .background(
                            color = CalbevanTheme.colors.content.disable,
                            shape = CalbevanTheme.shapes.circle
                        )
            )
            // The status text has no weight, so it is measured first and keeps its width. This
            // text gets at most the remaining space; fill = false stops it from stretching when it
            // is short, and a long text is ellipsized.
            Text(
                text = timeDescription,
                modifier = Modifier.weight(1f, fill = false),
                color = CalbevanTheme.colors.content.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CalbevanTheme.typography.label.small
            )
        }
    }
}

/**
 * PartOfDay shows closing soon instead of open when isNearClosing is set. Close shows opening soon
 * when an openHour is known, and closed otherwise.
 */
@Composable
private fun getOpeningHourStatus(summary: CurrentDayOpeningHourSummaryUiModel): String =
    when (summary) {
        OpenDaySummary.Completely -> stringResource(BellazaStrings.bellaza_open_24_hours)
        is OpenDaySummary.PartOfDay -> {
            stringResource(
                if (summary.isNearClosing) BellazaStrings.bellaza_closing_soon else BellazaStrings.bellaza_open
            )
        }
        is Close -> {
            stringResource(
                if (summary.openHour != null) BellazaStrings.bellaza_opening_soon else BellazaStrings.bellaza_closed
            )
        }
    }

/**
 * Follows the label branches: positive for open, warning for both near-closing and
 * closed-with-openHour, and negative for closed with no openHour.
 */
@Composable
private fun getOpeningHourStatusColor(summary: CurrentDayOpeningHourSummaryUiModel): Color =
    when (summary) {
        OpenDaySummary.Completely -> CalbevanTheme.colors.content.positive
        is OpenDaySummary.PartOfDay -> {
            if (summary.isNearClosing) {
                CalbevanTheme.colors.content.warning
            } else {
                CalbevanTheme.colors.content.positive
            }
        }
        is Close -> {
            if (summary.openHour != null) {
                CalbevanTheme.colors.content.warning
            } else {
                CalbevanTheme.colors.content.negative
            }
        }
    }

@Composable
private fun getOpeningHourTimeDescription(summary: CurrentDayOpeningHourSummaryUiModel): String? =
    when (summary) {
        OpenDaySummary.Completely -> null
        is OpenDaySummary.PartOfDay -> {
            // The close hour is localized and passed as the format argument of the open-until
            // string.
            stringResource(BellazaStrings.bellaza_open_until, summary.closeHour.localized())
        }
        is Close -> summary.openHour?.let { stringResource(BellazaStrings.bellaza_opens_at, it.localized()) }
    }
