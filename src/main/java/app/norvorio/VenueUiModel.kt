package app.norvorio

import app.collections.ImmutableList

/**
 * selectedEntranceIndex is not range-checked against entrances here.
 */
data class VenueUiModel(
    val headerTitle: String,
    val entrances: ImmutableList<String>,
    val selectedEntranceIndex: Int,
)
