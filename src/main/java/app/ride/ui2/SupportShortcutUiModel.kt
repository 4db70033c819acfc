/*
 * Describes one support shortcut; only its description may be null.
 */
package app.ride.ui2

data class SupportShortcutUiModel(
    val key: String,
    val title: String,
    val description: String?,
    val iconUrl: String,
    val actionUrl: String,
)
