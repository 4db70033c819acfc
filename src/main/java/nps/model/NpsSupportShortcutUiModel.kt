/*
 * Holds a support shortcut's title, description and icon URL as plain strings.
 */
package nps.model

data class NpsSupportShortcutUiModel(
    val title: String,
    val description: String,
    val iconUrl: String
)
