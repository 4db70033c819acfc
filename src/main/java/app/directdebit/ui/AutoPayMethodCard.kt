/*
 * Draws a selectable payment-method card as one row: a tinted icon tile, a label, and a trailing
 * indicator that depends on state. The card's background, border and icon colors fade between the
 * theme's selected and unselected values. Taps reach onClick only while the card is unselected,
 * not loading and enabled. The caller owns all state and must flip selected or loading itself,
 * because the card changes nothing after a tap.
 */
package app.directdebit.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2

@Composable
fun AutoPayMethodCard(
    icon: Painter,
    selected: Boolean,
    loading: Boolean,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateColorAsState animates toward the new target whenever selected changes, so each of
    // these four colors fades instead of jumping.
    val backgroundColor by animateColorAsState(if (selected) AppTheme2.colors.surface.secondary else AppTheme2.colors.surface.primary)
    val iconBackgroundColor by animateColorAsState(if (selected) AppTheme2.colors.surface.alwaysBlack else AppTheme2.colors.surface.tertiary)
    val iconTintColor by animateColorAsState(if (selected) AppTheme2.colors.content.onAccent else AppTheme2.colors.content.tertiary)
    val borderColor by animateColorAsState(if (selected) AppTheme2.colors.content.primary else AppTheme2.colors.content.disable)
    // The border width is not animated, so it jumps straight from 1dp to 2dp while the border
    // color is still fading.
    val borderWidth = if (selected) 2.dp else 1.dp

    // Modifier order matters here: clip comes before background so the fill follows round12, and
    // padding comes after clickable so the tap area covers the whole card and not just its
    // content.
    Row(
        modifier = modifier
            .border(width = borderWidth, color = borderColor, shape = AppTheme2.shapes.round12)
            .clip(AppTheme2.shapes.round12)
            .background(backgroundColor)
            .then(if (!selected && !loading && enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp glyph plus 4dp padding on each side makes a 24dp rounded tile.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .clip(AppTheme2.shapes.round8)
                .background(iconBackgroundColor)
                .padding(4.dp)
                .size(16.dp),
            tint = iconTintColor
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            label,
            modifier = Modifier.weight(1f),
            style = AppTheme2.typography.label.xSmall,
        )
        Spacer(modifier = Modifier.size(8.dp))

        // Branch order sets priority. If selected and loading are both true, the checkmark is
        // shown and the spinner is not.
        when {
            selected -> {
                // A 12dp check plus 2dp padding on each side gives 16dp, the same size as the
                // spinner and the empty ring.
                Icon(
                    imageVector = AppTheme2.icons.filled.check,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(AppTheme2.shapes.circle)
                        .background(AppTheme2.colors.surface.alwaysBlack)
                        .padding(2.dp)
                        .size(12.dp),
                    tint = AppTheme2.colors.content.onAccent,
                )
            }

            loading -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp),
                    color = AppTheme2.colors.surface.alwaysBlack,
                    strokeWidth = 2.dp,
                    backgroundColor = AppTheme2.colors.surface.tertiary,
                )
            }

            else -> {
                // The empty ring keeps the trailing slot at 16dp, so the label width stays the
                // same when the card changes state.
                Spacer(
                    modifier = Modifier
                        .size(16.dp)
                        .border(
                            2.dp,
                            AppTheme2.colors.content.disable,
                            AppTheme2.shapes.circle
                        )
                )
            }
        }
    }
}
