/*
 * Draws a full-width prebook row with a calendar icon, a title, a time text and a chevron, all
 * tinted by getPrebookColors. The row's state comes from two inputs, whether it is selected and
 * whether a time string is present. The row takes taps only while it is selected, and hasBadge
 * adds a ringed dot to the icon.
 */
package ridepreviewscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R

@Composable
fun PrebookRow(
    isSelected: Boolean,
    time: String? = null,
    onPrebookClick: () -> Unit,
    hasBadge: Boolean,
    modifier: Modifier = Modifier
) {
    // A non-null time becomes the Boolean flag, so time "10:30" on a selected row gets the accent
    // time color.
    val colors = getPrebookColors(isSelected, time != null)
    // When the row is unselected no click handler is attached, so taps do nothing and
    // onPrebookClick is never called.
    val clickableModifier = if (isSelected) {
        Modifier.clickable { onPrebookClick() }
    } else Modifier
    // The caller's modifier is applied before the clickable, so the tap area covers the whole
    // outer Box.
    Box(
        modifier.then(clickableModifier),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.background)
                .padding(vertical = 15.dp, horizontal = 38.dp)
        ) {
            Box {
                Icon(
                    painterResource(R.drawable.ic_calendar_fill), "prebook",
                    Modifier.padding(end = 4.dp).size(18.dp),
                    tint = colors.titleColor
                )
                // The outer 10dp circle in surface primary, inset by 2dp padding, leaves a 6dp
                // accent dot inside it, which forms the ring. The -2dp offset moves the dot left
                // and up from the TopEnd corner.
                if (hasBadge) {
                    // Ringed dot in the icon's top-end corner
                    Box(
                        modifier = Modifier
                            .size(10.dp)
                            .offset((-2).dp, (-2).dp)
                            .clip(GalrotixTheme.shapes.round10)
                            .background(GalrotixTheme.colors.surface.primary)
                            .padding(2.dp)
                            .clip(GalrotixTheme.shapes.round10)
                            .background(GalrotixTheme.colors.content.accent)
                            .align(Alignment.TopEnd)
                    )
                }
            }

            Text(
                stringResource(R.string.preview_preebook_title),
                color = colors.titleColor,
                style = GalrotixTheme.typography.label.medium
            )
            // The weighted Spacer takes the free width, which pushes the time text and the chevron
            // to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // With a null time a placeholder string is shown instead.
            Text(
                time ?: stringResource(R.string.preview_preebook_time_title),
                Modifier.padding(end = 4.dp),
                colors.timeTextColor,
                style = GalrotixTheme.typography.body.medium
            )
            Icon(
                painterResource(R.drawable.ic_chevron_left), "prebook",
                tint = colors.chevronColor
            )
        }
    }
}

@Composable
fun getPrebookColors(
    isSelected: Boolean,
    time: Boolean
): PrebookColors {
    val subTitleColor = if (isSelected) {
        GalrotixTheme.colors.content.primary
    } else {
        GalrotixTheme.colors.content.disable
    }
    // Branches are checked in order, so an unselected row is always disabled whatever the time. A
    // selected row with no time gets tertiary.
    val timeTitleColor = when {
        isSelected && time -> {
            GalrotixTheme.colors.content.accent
        }

        isSelected -> {
            GalrotixTheme.colors.content.tertiary
        }

        else -> {
            GalrotixTheme.colors.content.disable
        }
    }
    val iconColor = if (isSelected) {
        GalrotixTheme.colors.content.tertiary
    } else {
        GalrotixTheme.colors.content.disable
    }
    // The three colors are passed to PrebookColors by position, so this argument order must match
    // its constructor.
    return PrebookColors(subTitleColor, timeTitleColor, iconColor)
}
