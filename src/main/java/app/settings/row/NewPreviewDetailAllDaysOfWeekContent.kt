/*
 * Renders the opening-hours section of a preview detail from a loadable state, cross-fading
 * between a loading placeholder, the loaded row and nothing. The loaded row shows a clock icon, a
 * title and a one-line status built by openingHourSummary from the current day's hours. When the
 * model has days, the row becomes clickable, shows a rotating chevron, and can reveal one row per
 * day. Expansion is read from the model's isExpanded flag rather than held here, so the list opens
 * only when the caller changes that flag in response to onOpeningHoursClicked.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import app.common.icons.CommonIcons
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.poi.ui.AllDaysOfWeekUiModel
import app.poi.ui.CurrentDayOpeningHourUiModel
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import app.designsystem.extension.toPersianDigits

@Composable
internal fun NewPreviewDetailAllDaysOfWeekContent(
    allDaysOfWeek: Loadable<AllDaysOfWeekUiModel?>,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
) {
    // contentKey is the state's class, so the cross-fade runs only when the kind of state changes,
    // for example Loading to Loaded. A new Loaded carrying an updated model recomposes in place,
    // which lets the chevron and list animations below play instead of a whole-block fade.
    // using(null) gives no size transform, so the container's size changes without animating.
    AnimatedContent(
        targetState = allDaysOfWeek,
        modifier = modifier,
        transitionSpec = {
            fadeIn(tween(500)).togetherWith(fadeOut(tween(500))).using(null)
        },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-opening-hours",
        contentKey = { it::class },
    ) { uiState ->
        when (uiState) {
            // Loading is matched by equality, not by type, so it is a single value.
            Loading -> {
                NewPreviewDetailItemLoadingContent()
            }

            is Loaded -> {
                NewPreviewDetailAllDaysOfWeekLoadedContent(
                    uiModel = uiState.data,
                    isEnabled = isEnabled,
                    onOpeningHoursClicked = onOpeningHoursClicked,
                    onAddOpeningHoursClicked = onAddOpeningHoursClicked,
                )
            }

            // Both states render empty content, so the section takes no space once the fade-out
            // ends.
            NotLoaded, is Failed -> {
                // Nothing is shown for these states.
            }
        }
    }
}

@Composable
private fun NewPreviewDetailAllDaysOfWeekLoadedContent(
    uiModel: AllDaysOfWeekUiModel?,
    isEnabled: Boolean,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
) {
    // A null model, null days and an empty list all count as having no opening hours.
    val hasOpeningHours = uiModel?.days?.isNotEmpty() == true
    // Expansion is forced off when there are no days, so a model flagged as expanded with an empty
    // list never opens an empty panel or rotates the chevron.
    val isExpanded = hasOpeningHours && uiModel?.isExpanded == true
    // The chevron turns 180 degrees over 500 ms, between -90 when collapsed and 90 when expanded,
    // matching the panel's 500 ms transition.
    val rotationAngle by animateFloatAsState(
        targetValue = if (isExpanded) 90f else -90f,
        animationSpec = tween(500),
        label = "new-preview-opening-hours-arrow",
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (hasOpeningHours) {
                        // The click target exists only when there is something to expand.
                        Modifier.clickable(
                            role = Role.Button,
                            onClick = onOpeningHoursClicked,
                        )
                    } else {
                        // Without days, the plain Modifier leaves the row without a click handler,
                        // so it gets no ripple and no button role.
                        Modifier
                    },
                )
                .heightIn(min = 76.dp)
                .padding(
                    horizontal = CalbevanTheme.paddings.p16,
                    vertical = CalbevanTheme.paddings.p12,
                ),
            horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                // No content description is given, so the title text next to it carries the
                // meaning.
                Icon(
                    painter = painterResource(BellazaIcons.ic_bellaza_clock_fill),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = CalbevanTheme.colors.content.secondary,
                )
            }

            // weight(1f) takes the width left after the icon box, which pushes the chevron to the
            // row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(BellazaStrings.bellaza_opening_hours),
                    color = CalbevanTheme.colors.content.primary,
                    style = CalbevanTheme.typography.body.medium,
                )

                // Null when days exist but the model has no current-day entry; the second line is
                // then omitted.
                val statusText = if (hasOpeningHours) {
                    uiModel?.currentDayOpeningHour?.let { currentOpeningHour ->
                        openingHourSummary(currentOpeningHour)
                    }
                } else {
                    stringResource(BellazaStrings.bellaza_not_registered)
                }

                if (statusText != null) {
                    Text(
                        text = statusText,
                        color = CalbevanTheme.colors.content.tertiary,
                        style = CalbevanTheme.typography.body.small,
                    )
                }
            }

            // The chevron is shown under the same condition as the click handler.
            if (hasOpeningHours) {
                Icon(
                    painter = painterResource(CommonIcons.ic_bellaza_chevron_left),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer { rotationZ = rotationAngle },
                    tint = CalbevanTheme.colors.content.primary,
                )
            }
        }

        // The panel grows and shrinks from its top edge while fading, so the day rows slide out
        // from under the header row.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 500),
                expandFrom = Alignment.Top,
            ) + fadeIn(tween(500)),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 500),
                shrinkTowards = Alignment.Top,
            ) + fadeOut(tween(500)),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Days are drawn in list order, with no sorting or filtering here.
                uiModel?.days?.forEach { dayOfWeek ->
                    NewPreviewDetailDayOfWeekRow(day = dayOfWeek)
                }
            }
        }
    }
}

/**
 * Builds the one-line summary in two parts: a status chosen from the day's variant, and an
 * optional time phrase. If the day is partly open, not near closing, and its close hour is
 * "22:00", the status is bellaza_open. The time is bellaza_open_until formatted with the close
 * hour in Persian digits. The two are joined through bellaza_status_with_time. The function is
 * composable because stringResource is.
 */
@Composable
private fun openingHourSummary(
    currentDayOpeningHour: CurrentDayOpeningHourUiModel,
): String {
    val statusResource = when (currentDayOpeningHour) {
        CurrentDayOpeningHourUiModel.OpenDay.Completely -> BellazaStrings.bellaza_open_24_hours
        CurrentDayOpeningHourUiModel.ClosedDay.Completely -> BellazaStrings.bellaza_holiday
        is CurrentDayOpeningHourUiModel.OpenDay.PartOfDay -> {
            if (currentDayOpeningHour.isNearClosing) {
                BellazaStrings.bellaza_closing_soon
            } else {
                BellazaStrings.bellaza_open
            }
        }

        is CurrentDayOpeningHourUiModel.ClosedDay.PartOfDay -> {
            // "Opening soon" needs a known open hour, so without one the summary falls back to
            // plain closed.
            if (currentDayOpeningHour.isNearOpening && currentDayOpeningHour.openHour != null) {
                BellazaStrings.bellaza_opening_soon
            } else {
                BellazaStrings.bellaza_closed
            }
        }
    }
    val statusText = stringResource(statusResource)

    val timeText = when (currentDayOpeningHour) {
        is CurrentDayOpeningHourUiModel.OpenDay.PartOfDay -> stringResource(
            BellazaStrings.bellaza_open_until,
            currentDayOpeningHour.closeHour.toPersianDigits(),
        )

        is CurrentDayOpeningHourUiModel.ClosedDay.PartOfDay -> {
            // A missing open hour yields no time phrase, so only the closed status is returned.
            currentDayOpeningHour.openHour?.let { openHour ->
                stringResource(
                    if (currentDayOpeningHour.isNearOpening) {
                        // Near opening and otherwise, the same open hour is passed, but each uses
                        // a different template.
                        BellazaStrings.bellaza_opens_at
                    } else {
                        BellazaStrings.bellaza_opens_at_hour
                    },
                    openHour.toPersianDigits(),
                )
            }
        }

        // Whole-day open or closed states carry no hour, so their summary is the status text
        // alone.
        CurrentDayOpeningHourUiModel.OpenDay.Completely,
        CurrentDayOpeningHourUiModel.ClosedDay.Completely,
            -> null
    }

    // The combining template is used only when there is a time phrase to add.
    return if (timeText != null) {
        stringResource(
            BellazaStrings.bellaza_status_with_time,
            statusText,
            timeText,
        )
    } else {
        statusText
    }
}
