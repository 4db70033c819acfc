/*
 * Holds the search box text and flags for default text and read-only mode.
 */
package app.search3

data class SearchBoxUiModel(
    val text: String = "",
    val shouldUseDefaultText: Boolean = false,
    val isReadOnly: Boolean = false
)
