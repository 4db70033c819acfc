/*
 * An icon is either a remote image at a URL or the Recent icon.
 */
package app.search3

sealed class SearchIconUiModel {

    data class Remote(
        val url: String
    ) : SearchIconUiModel()

    data object Recent : SearchIconUiModel()
}
