/*
 * Holds an entrance option's index and title, plus a selection flag that is null by default.
 */
package ridepreview.entrance

data class SelectableEntranceUiModel(
    val index: Int,
    val title: String,
    val isSelected: Boolean? = null,
)
