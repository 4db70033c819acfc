/*
 * A venue header, its named entrances, and the selected entrance's index.
 */
package app.selectlocation

import kotlinx.collections.immutable.ImmutableList

data class VenueUiModel(
    val headerTitle: String,
    val entrances: ImmutableList<String>,
    val selectedEntranceIndex: Int,
)
