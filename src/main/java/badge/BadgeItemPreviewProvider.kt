/*
 * Builds sample badges for Compose preview tooling, pairing each rating reason badge with one of
 * three BadgeStatus values.
 */
package badge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ratingreason.RatingReasonItem

/**
 * Preview data for BadgeComponent: one list holding a badge in each status.
 */
class BadgeItemPreviewProvider : PreviewParameterProvider<List<BadgeUiModel>> {
    /**
     * The sequence has a single element, so a preview renders once with all three badges side by
     * side.
     */
    override val values: Sequence<List<BadgeUiModel>> = sequenceOf(
        listOf(
            BadgeUiModel(RatingReasonItem.Badge(text = "Selected", key = "selected", icon = ""), BadgeStatus.Selected),
            BadgeUiModel(RatingReasonItem.Badge(text = "Selectable", key = "selectable", icon = ""), BadgeStatus.Selectable),
            BadgeUiModel(RatingReasonItem.Badge(text = "Disabled", key = "disabled", icon = ""), BadgeStatus.Disabled),
        )
    )
}
