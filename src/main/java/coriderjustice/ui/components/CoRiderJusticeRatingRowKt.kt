package coriderjustice.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.android.ext.toPersianDigits
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import app.compose.layout.WithLtr
import corider.rating.ui.CoRiderRatingOptionUiModel

/**
 * Laid out left to right even in an RTL locale, so the fill always grows from the first option in
 * list order.
 */
@Composable
fun CoRiderJusticeRatingRow(
    options: List<CoRiderRatingOptionUiModel>,
    selectedRateKey: Int?,
    onRateKeySelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) = WithLtr {
    // This is -1 when no key is selected or the key matches no option, and then nothing is filled
    // or enlarged.
    val selectedIndex = options.indexOfFirst { option ->
        selectedRateKey != null && option.rateKey == selectedRateKey
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each option up to and including the chosen one is filled, like a bar. Choosing index 2
        // fills 0, 1 and 2.
        options.forEachIndexed { index, option ->
            val selected = index == selectedIndex ||
                (selectedIndex >= 0 && index < selectedIndex)

            val bgColor = optionBackgroundColor(index, selectedIndex)
            val txtColor = if (selected) {
                GalrotixTheme.colors.content.onInverse
            } else {
                GalrotixTheme.colors.content.primary
            }

            val animatedBg by animateColorAsState(
                targetValue = bgColor,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium,
                ),
                label = "rating_option_bg",
            )

            val animatedText by animateColorAsState(
                targetValue = txtColor,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium,
                ),
                label = "rating_option_text",
            )

            // Only the chosen option grows, to 1.08 times its size. The filled options before it
            // stay at 1.
            val scale by animateFloatAsState(
                targetValue = if (index == selectedIndex && selectedIndex >= 0) 1.08f else 1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow,
                ),
                label = "rating_option_scale",
            )

            Box(
                modifier = Modifier
                    .size(56.dp)
                    .scale(scale)
                    .clip(CircleShape)
                    .background(animatedBg)
                    .clickable { onRateKeySelected(option.rateKey) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = option.rateKey.toPersianDigits(false),
                    color = animatedText,
                    style = GalrotixTheme.typography.headline.small,
                )
            }
        }
    }
}

/**
 * The colour follows the chosen position, not each option. Choosing index 0 to 2 turns the whole
 * filled run red, and index 3 or later turns it green.
 */
@Composable
private fun optionBackgroundColor(
    index: Int,
    selectedIndex: Int,
): Color {
    val selected = index == selectedIndex ||
        (selectedIndex >= 0 && index < selectedIndex)
    return when {
        selected && selectedIndex < 3 -> ColorPalette.persimmonRed
        selected -> ColorPalette.seafoamGreen
        else -> GalrotixTheme.colors.surface.secondary
    }
}
