/*
 * Holds the origin and destination texts for the search bars; either may be null.
 */
package app.navigation.ui

data class PreviewSearchBarsUiModel(
    val origin: String?,
    val destination: String?
)
