/*
 * Holds the UI model of one CSAT item, with its reasons kept in an immutable list.
 */
package app.csat2

import kotlinx.collections.immutable.ImmutableList

data class CsatItemUiModel(
    val title: String,
    val text: String,
    val iconUrl: String,
    val id: String,
    val reasons: ImmutableList<CsatItemReasonUiModel>,
)
