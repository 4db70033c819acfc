/*
 * Converts a domain CSAT item into its UI model, mapping each reason in order into an immutable
 * list of unselected reasons.
 */
package app.csat2

import app.csat.CsatItem
import kotlinx.collections.immutable.toImmutableList

fun CsatItem.toCsatItemUiModel(): CsatItemUiModel =
    CsatItemUiModel(
        title = title,
        text = text,
        iconUrl = icon,
        id = id,
        reasons = reasons.map { it.toCsatItemReasonUiState() }.toImmutableList(),
    )
