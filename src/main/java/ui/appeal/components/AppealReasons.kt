/*
 * Shows appeal reasons as a two-column grid of selectable chips and reports each tap with that
 * reason's key. AppealReasons sets up the grid and its theme spacing, and buildReasonItems adds
 * one chip per reason. The caller owns the selection and must pass new models for a chip to change
 * its selected look.
 */
package ui.appeal.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.designsystem.extension.testTag
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.ui.StabilityMarker
import app.ui.GalrotixChip
import appeal.AppealReasonUiModel

@Composable
internal fun AppealReasons(
    reasons: ImmutableList<AppealReasonUiModel>,
    onReasonClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Two fixed columns mean five reasons fill three rows, with one chip in the last.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
        content = { buildReasonItems(reasons, onReasonClick) }
    )
}

private fun LazyGridScope.buildReasonItems(
    reasons: ImmutableList<AppealReasonUiModel>,
    onReasonClick: (String) -> Unit
) {
    // Keys must be unique, since the lazy grid rejects duplicate keys.
    items(
        count = reasons.size,
        key = { index -> reasons[index].key }
    ) { index ->
        val reason = reasons[index]
        // The test tag is the label text, so tests find chips by the text they show.
        GalrotixChip(
            text = StringResource.Text(reason.label),
            state = StabilityMarker.Alternate,
            selected = reason.isSelected,
            onClick = { onReasonClick(reason.key) },
            modifier = Modifier.testTag(reason.label)
        )
    }
}
