/*
 * Converts a domain CSAT reason into its UI model, which always starts unselected.
 */
package app.csat2

import app.csat.CsatItemReason

fun CsatItemReason.toCsatItemReasonUiState(): CsatItemReasonUiModel =
    CsatItemReasonUiModel(
        text = text,
        id = id,
        isSelected = false,
        hasExtraDescription = hasExtraDescription,
    )
