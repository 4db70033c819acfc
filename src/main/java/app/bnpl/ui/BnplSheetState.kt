/*
 * Closed set of contents a Bnpl sheet can show, so a `when` over it must handle both cases.
 */
package app.bnpl.ui

import taxi.tap30.passenger.domain.entity.bnpl.BnplAction

sealed interface BnplSheetState {
    data class Confirm(
        val title: String,
        val description: String,
        val iconUrl: String?,
        val isDismissible: Boolean,
        val actions: List<BnplAction>,
    ) : BnplSheetState

    /**
     * Unlike Confirm's bare BnplAction list, each entry here keeps its own title, description and
     * icon.
     */
    data class MoreActions(
        val providerTitle: String,
        val actions: List<BnplMoreActionUiModel>,
    ) : BnplSheetState
}
