/*
 * Shows reasons as full-width chips in a two-column grid, turns each reason's status into chip
 * state, and reports a click with the clicked reason.
 */
package dissatisfaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.architecture.StringResource
import app.ui.GalrotixChip
import app.ui.StabilityMarker
import kotlinx.collections.immutable.ImmutableList as c_2

@Composable
internal fun NpsReasonChipGrid(
    reasons: c_2<SubReason2>,
    onItemClicked: (SubReason2) -> Unit,
    modifier: Modifier = Modifier,
) {
    NonLazyGrid(modifier = modifier, itemCount = reasons.size) { index ->
        val reason = reasons[index]
        // Keying by reason.key ties each chip's composition state to its reason instead of its
        // position in the grid.
        key(reason.key) {
            ReasonChip(reason = reason, onClick = { onItemClicked(reason) })
        }
    }
}

@Composable
private fun ReasonChip(
    reason: SubReason2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only Disabled maps to Default and every other status maps to Alternate, while the chip is
    // marked selected only for Selected.
    GalrotixChip(
        text = StringResource.Text(reason.text),
        state = if (reason.status == SubReasonStatus.Disabled) StabilityMarker.Default else StabilityMarker.Alternate,
        selected = reason.status == SubReasonStatus.Selected,
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    )
}
