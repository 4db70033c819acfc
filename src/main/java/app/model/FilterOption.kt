/*
 * A filter option: its filterType string paired with a title.
 */
package app.model

data class FilterOption(
    val filterType: String,
    val title: String
)
