/*
 * Renders a badge from a BadgeContent by branching on its type to a number badge, a text pill or a
 * plain dot. Each variant gets its fill and text colors from BadgeColor resolved with withFocus,
 * so focus changes both together. The number and text variants share one sizing rule: height is
 * fixed to BadgeSize.height and width is at least that height. Short content therefore gives a
 * circle, and longer content stretches sideways. They differ only in text style and padding, while
 * the dot ignores size.
 */
package app.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme

@Composable
fun GalrotixBadge(
    badgeContent: BadgeContent,
    modifier: Modifier = Modifier,
    withFocus: Boolean = false,
) {
    // The EmptyBadgeType branch passes no size, so the dot looks the same for every BadgeSize.
    when (val type = badgeContent.type) {
        is BadgeType.NumeralBadgeType ->
            NumeralBadge(
                number = type.number,
                badgeColor = badgeContent.color,
                withFocus = withFocus,
                badgeSize = badgeContent.size,
                modifier = modifier,
            )

        is BadgeType.PillBadgeType ->
            PillBadge(
                text = type.text,
                badgeColor = badgeContent.color,
                withFocus = withFocus,
                badgeSize = badgeContent.size,
                modifier = modifier,
            )

        is BadgeType.EmptyBadgeType ->
            DotBadge(
                badgeColor = badgeContent.color,
                withFocus = withFocus,
                modifier = modifier,
            )
    }
}

@Composable
internal fun DotBadge(
    badgeColor: BadgeColor,
    withFocus: Boolean,
    modifier: Modifier = Modifier,
) {
    // The 12dp box minus 3dp padding on each side leaves a 6dp area that is clipped and filled,
    // while the layout footprint stays 12dp.
    Spacer(
        modifier = modifier
            .size(12.dp)
            .padding(3.dp)
            .clip(GalrotixTheme.shapes.round8)
            .background(badgeColor.getColor(withFocus)),
    )
}

/**
 * SmallBadgeSize maps to 24dp and LargeBadgeSize to 20dp; the value is both the fixed height and
 * the minimum width of number and pill badges.
 */
internal val BadgeSize.height: Dp
    get() =
        when (this) {
            BadgeSize.SmallBadgeSize -> 24.dp
            BadgeSize.LargeBadgeSize -> 20.dp
        }

@Composable
internal fun NumeralBadge(
    number: Int,
    badgeColor: BadgeColor,
    withFocus: Boolean,
    badgeSize: BadgeSize,
    modifier: Modifier = Modifier,
) {
    // For example, a SmallBadgeSize badge showing a single digit is at least 24 by 24dp, and the
    // pill clip rounds it. A three-digit number widens it, but its height stays 24dp.
    val badgeModifier = modifier
        .sizeIn(
            minWidth = badgeSize.height,
            minHeight = badgeSize.height,
            maxHeight = badgeSize.height,
        )
        .clip(GalrotixTheme.shapes.pill)
        .background(badgeColor.getColor(withFocus))

    val textValue = number.localized()

    val textColor = badgeColor.getContentColor(withFocus)

    val textStyle = when (badgeSize) {
        BadgeSize.SmallBadgeSize -> GalrotixTheme.typography.label.medium
        BadgeSize.LargeBadgeSize -> GalrotixTheme.typography.label.xSmall
    }

    // The Box aligns TopStart, but the Text overrides that with align(Center), so the text stays
    // centered when the minimum width exceeds its own width.
    Box(modifier = badgeModifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = textValue,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = GalrotixTheme.paddings.padding6),
            color = textColor,
            style = textStyle,
        )
    }
}

@Composable
internal fun PillBadge(
    text: String,
    badgeColor: BadgeColor,
    withFocus: Boolean,
    badgeSize: BadgeSize,
    modifier: Modifier = Modifier,
) {
    // Uses the same sizing as NumeralBadge: fixed height from BadgeSize.height, with a width at
    // least that height that grows with the text.
    val badgeModifier = modifier
        .sizeIn(minWidth = badgeSize.height, minHeight = badgeSize.height, maxHeight = badgeSize.height)
        .clip(GalrotixTheme.shapes.pill)
        .background(badgeColor.getColor(withFocus))

    val textValue = text.localized()

    val textColor = badgeColor.getContentColor(withFocus)

    val textStyle = when (badgeSize) {
        BadgeSize.SmallBadgeSize -> GalrotixTheme.typography.body.xSmall
        BadgeSize.LargeBadgeSize -> GalrotixTheme.typography.label.xxSmall
    }

    Box(modifier = badgeModifier, contentAlignment = Alignment.TopStart) {
        // The vertical padding2 is added inside a height capped by maxHeight, so it does not make
        // the badge taller than BadgeSize.height.
        Text(
            text = textValue,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = GalrotixTheme.paddings.padding8, vertical = GalrotixTheme.paddings.padding2),
            color = textColor,
            style = textStyle,
        )
    }
}
