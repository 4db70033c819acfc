/*
 * Renders a list of chips in one of two layouts chosen by the ChipType subclass, drawing each chip
 * with GalrotixChip. A click reports that chip's whole ChipData to the caller. No selection state
 * is kept here, so a chip's selection changes only when the caller passes new data.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * An empty data list renders an empty Row or LazyRow.
 */
@Composable
fun GalrotixChips(
    type: ChipType,
    onClick: (ChipData) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to the outer container, while each chip starts from a
    // fresh Modifier.
    when (type) {
        // Chips share the row width equally
        is ChipType.Filled -> Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // weight(1f) on every chip splits the width left after the 12.dp gaps equally; three
            // chips in a 300dp row get (300 - 24) / 3 = 92dp each.
            type.data.forEach { chip ->
                GalrotixChip(
                    text = chip.text,
                    state = chip.state,
                    selected = chip.isSelected,
                    onClick = { onClick(chip) },
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }

        // Chips keep their own width and scroll horizontally
        is ChipType.Hugged -> {
            // Padding comes after the caller's modifier, so it sits inside any size the caller
            // sets, and there is no end padding.
            LazyRow(
                modifier = modifier
                    .padding(
                        start = GalrotixTheme.paddings.padding16,
                        top = GalrotixTheme.paddings.padding8,
                        bottom = GalrotixTheme.paddings.padding8
                    ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // No key is passed, so items are identified by their position in the list, not by
                // chip.id.
                items(type.data) { chip ->
                    GalrotixChip(
                        text = chip.text,
                        state = chip.state,
                        selected = chip.isSelected,
                        onClick = { onClick(chip) }
                    )
                }
            }
        }
    }
}
