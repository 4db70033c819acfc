/*
 * Holds whether an address title shows and its text, hidden and empty by default.
 */
package favorite.ui

data class FavoriteAddressTitleUiModel(val isVisible: Boolean = false, val text: String = "")
