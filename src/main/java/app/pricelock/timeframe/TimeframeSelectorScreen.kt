/*
 * Shows a price-lock timeframe picker made of a header image, a title, an origin-to-destination
 * row, a scrollable list of half-hour slots and a confirm button pinned to the bottom.
 * TimeframeSelectorScreen collects the view model state and passes the formatted start time and
 * the two locations down to the stateless content. When the picker reports a slot, the screen
 * converts its 24-hour time and calls selectHour, selectMinute and selectAmPm, in that order.
 * Back, FAQ and continue callbacks pass through unchanged. TimeSlot holds each slot's start text
 * and an end text one hour later.
 */
package app.pricelock.timeframe

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme

import compose.extension.state

import designsystem.button.ButtonContent
import designsystem.button.ImageSize as ButtonSize
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton

import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction

import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize

import app.subscription.Location

import taxi.tap30.passenger.feature.pricelock.R

@Composable
fun TimeframeSelectorScreen(
    viewModel: TimeframeSelectorViewModel,
    onBackPressed: () -> Unit,
    onContinueClick: () -> Unit,
    onFaqClick: () -> Unit,
) {
    // Delegated state, so the screen recomposes whenever the view model emits a new uiState.
    val uiState by viewModel.state()

    TimeframeSelectorContent(
        formattedStartTime = uiState.formattedStartTime,
        onBackPressed = onBackPressed,
        onTimeChanged = { hour, minute ->
            // 24-hour slot time to 12-hour clock with an AM flag
            val isAm = hour < 12
            val hour12 = when {
                // Midnight (0) becomes 12 with isAm true, and noon (12) falls to the else branch
                // and stays 12 with isAm false. 13 maps to 1 PM and 23 to 11 PM, so the view model
                // only ever receives hours 1 to 12.
                hour == 0 -> 12
                hour > 12 -> hour - 12
                else -> hour
            }
            viewModel.selectHour(hour12)
            viewModel.selectMinute(minute)
            viewModel.selectAmPm(isAm)
        },
        onContinueClick = onContinueClick,
        onFaqClick = onFaqClick,
        origin = uiState.origin,
        destination = uiState.destination,
    )
}

@Composable
private fun TimeframeSelectorContent(
    formattedStartTime: String,
    onBackPressed: () -> Unit,
    onTimeChanged: (hour: Int, minute: Int) -> Unit,
    onContinueClick: () -> Unit,
    onFaqClick: () -> Unit,
    origin: Location?,
    destination: Location?,
) {
    // Built once, with no remember keys, as 48 slots in time order. A slot's index is hour * 2,
    // plus 1 for the :30 slot, so 08:30 sits at 17.
    val allSlots = remember {
        buildList {
            repeat(24) { hour ->
                add(TimeSlot(hour, 0))
                add(TimeSlot(hour, 30))
            }
        }
    }

    // Recomputed only when formattedStartTime changes, and it needs an exact match with a slot's
    // formatted text such as "08:00". Any other value, like "08:15" or an empty string, falls back
    // to 16, which is hour 8 minute 0 because there are two slots per hour.
    val initialIndex = remember(formattedStartTime) {
        allSlots.indexOfFirst { it.formatted == formattedStartTime }
            .takeIf { it >= 0 } ?: 16 // default 08:00
    }

    // The bottom button Box is declared after the Column, so it draws over the lower part of the
    // picker. Its opaque surface background hides the slots behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            GalrotixNewTopAppBar(
                behavior = TopAppBarBehavior.Fixed(
                    state = GalrotixNewTopAppBarState.Collapsed,
                    showNavigationButton = true,
                    onNavigationButtonClick = onBackPressed,
                    trailingType = TopAppTrailingAction.PillTrailingAction(
                        actionTitle = stringResource(R.string.price_lock_faq_title),
                        onClick = onFaqClick,
                    ),
                ),
            )

            // weight(1f) gives this column all the height left below the top app bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp)
                        .height(220.dp)
                        .clip(RoundedCornerShape(16.dp)),
                ) {
                    Image(
                        painter = painterResource(R.drawable.img_price_lock_time_selection),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }

                HaminSpacer(SpacerSize.Type48)

                Text(
                    text = stringResource(R.string.price_lock_timeframe_title),
                    style = GalrotixTheme.typography.headline.medium,
                    color = GalrotixTheme.colors.content.primary,
                )

                HaminSpacer(SpacerSize.Type12)

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Uses the origin title when it is non-empty and otherwise its localAddress. A
                    // null origin or a null address shows an empty string.
                    Text(
                        text = origin?.title?.takeIf { it.isNotEmpty() } ?: (origin?.localAddress ?: ""),
                        style = GalrotixTheme.typography.label.medium,
                        color = GalrotixTheme.colors.content.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Icon(
                        GalrotixTheme.icons.outlined.arrowForward,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(18.dp),
                        tint = GalrotixTheme.colors.content.tertiary,
                    )

                    // Uses the same fallback order as the origin text: a non-empty title, then
                    // localAddress, then an empty string.
                    Text(
                        text = destination?.title?.takeIf { it.isNotEmpty() } ?: (destination?.localAddress ?: ""),
                        style = GalrotixTheme.typography.label.medium,
                        color = GalrotixTheme.colors.content.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                HaminSpacer(SpacerSize.Type32)

                // The picker starts at initialIndex and reports slots in 24-hour form; the 12-hour
                // conversion happens in TimeframeSelectorScreen. Each row shows the end time
                // first, so slot (8, 30) reads "09:30 - 08:30".
                ScrollableTimePicker(
                    timeSlots = allSlots,
                    selectedIndex = initialIndex,
                    onTimeSelected = { slot ->
                        onTimeChanged(slot.hour, slot.minute)
                    },
                    itemContent = { slot, isMiddle ->
                        Text(
                            text = slot.let { "${it.endFormatted} - ${it.formatted}" },
                            style = if (isMiddle) {
                                // The slot flagged as middle gets label typography and primary
                                // colour, while every other row gets body typography and tertiary
                                // colour.
                                GalrotixTheme.typography.label.medium
                            } else {
                                GalrotixTheme.typography.body.medium
                            },
                            color = if (isMiddle) {
                                GalrotixTheme.colors.content.primary
                            } else {
                                GalrotixTheme.colors.content.tertiary
                            },
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    },
                )
            }
        }

        // Aligned to the bottom of the outer Box with 32dp padding on every side.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary)
                .padding(horizontal = 32.dp, vertical = 32.dp),
        ) {
            // The button is always Enabled and onContinueClick carries no time, so the chosen slot
            // reaches the view model only through the earlier select calls.
            GalrotixButton(
                ButtonType.Primary,
                ButtonSize.Large,
                content = ButtonContent.Pill(
                    title = stringResource(R.string.price_lock_timeframe_confirm),
                ),
                onClick = onContinueClick,
                state = ButtonState.Enabled,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * A data class, so two slots with the same hour and minute are equal. Both text fields are
 * computed once at construction.
 */
private data class TimeSlot(
    val hour: Int,
    val minute: Int,
) {
    @SuppressLint("DefaultLocale")
    val formatted: String = String.format("%02d:%02d", hour, minute)

    /**
     * The end hour wraps through % 24, so slot (23, 30) gives the end "00:30", not "24:30".
     */
    @SuppressLint("DefaultLocale")
    val endFormatted: String = String.format("%02d:%02d", (hour + 1) % 24, minute)
}
