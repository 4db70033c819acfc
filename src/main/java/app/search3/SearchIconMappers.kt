/*
 * Converts between a search item's optional icon URL and the icon model. A URL becomes Remote and
 * null becomes Recent, and each maps back the same way.
 */
package app.search3

import app.search4.SearchItem

fun SearchItem.toSearchIconUiModel(): SearchIconUiModel =
    iconUrl?.let { SearchIconUiModel.Remote(it) } ?: SearchIconUiModel.Recent

fun SearchIconUiModel.toSearchItemIconUrl(): String? = when (this) {
    is SearchIconUiModel.Remote -> url
    is SearchIconUiModel.Recent -> null
}
