/*
 * Holds one on/off option's title, optional description (may be null) and current state.
 */
package ridepreview.previewsettings

data class ToggleableOptionUiModel(
    val title: String,
    val description: String?,
    val value: Boolean,
)
