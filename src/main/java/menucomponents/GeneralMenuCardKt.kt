/*
 * Provides a menu card that passes all its arguments to the design-system selector box, plus a
 * loading placeholder row of shimmer tiles. The placeholder row gives each tile an equal weight,
 * so tiles share the width left after the gaps between them.
 */
package menucomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.components.GalrotixSelectorBox
import unnamed.Shimmer

/**
 * Thin wrapper: every argument passes to GalrotixSelectorBox unchanged, so selection state and click
 * handling are owned by the caller.
 */
@Composable
fun GeneralMenuCard(
    icon: ImageVector,
    title: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    GalrotixSelectorBox(
        icon = icon,
        title = title,
        modifier = modifier,
        selected = selected,
        onClick = onClick
    )
}

/**
 * Draws `length` rounded shimmer tiles in one padded row as a loading placeholder; zero or a
 * negative length draws an empty row, because repeat runs no iterations.
 */
@Composable
fun GeneralMenuCardShimmerRow(length: Int = 3) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With the default length of 3, the row holds three weighted tiles and two 12dp spacers,
        // so each tile gets one third of the width left after 24dp of gaps.
        repeat(length) {
            Shimmer(
                width = 84.dp,
                height = 84.dp,
                modifier = Modifier.weight(1F),
                shimmerWidth = 84.dp,
                backgroundColor = GalrotixTheme.colors.surface.primary,
                highlight = GalrotixTheme.colors.surface.secondary,
                shape = GalrotixTheme.shapes.round12
            )
            // Spacing only between cards, not after the last one
            if (it != length - 1)
                Spacer(Modifier.size(12.dp))
        }
    }
}
