/*
 * Models the CSAT screen as one of three stages: choosing an item, picking a reason for the chosen
 * item, or done.
 */
package app.csat2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed class CsatScreenState {

    data class Item(
        val tripId: String,
        val title: String,
        val items: ImmutableList<CsatItemUiModel> = persistentListOf(),
    ) : CsatScreenState()

    data class Reason(
        val tripId: String,
        val item: CsatItemUiModel,
    ) : CsatScreenState() {

        /**
         * Computed once at construction, so a copy of Reason with new reasons is needed to update
         * it.
         */
        val isSubmitButtonEnabled: Boolean = item.reasons.any { it.isSelected }

        /**
         * Only the first selected reason counts; the value is false when no reason is selected.
         */
        val shouldShowExtraDescription: Boolean = item.reasons.firstOrNull { it.isSelected }?.hasExtraDescription
            ?: false
    }

    data object Done : CsatScreenState()
}
