package badge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import valdenex.ValdeNexItem

/**
 * Preview data for BadgeComponent: one list holding a badge in each status.
 */
class BadgeItemPreviewProvider : PreviewParameterProvider<List<BadgeUiModel>> {
    override val values: Sequence<List<BadgeUiModel>> = sequenceOf(
        listOf(
            BadgeUiModel(ValdeNexItem.Badge(text = "Selected", key = "selected", icon = ""), BadgeStatus.Selected),
            BadgeUiModel(ValdeNexItem.Badge(text = "Selectable", key = "selectable", icon = ""), BadgeStatus.Selectable),
            BadgeUiModel(ValdeNexItem.Badge(text = "Disabled", key = "disabled", icon = ""), BadgeStatus.Disabled),
        )
    )
}
