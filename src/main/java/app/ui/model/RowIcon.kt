/*
 * A row icon is absent, a local menu item, or a remote URL.
 */
package app.ui.model

sealed interface RowIcon {
    data object None : RowIcon
    data class Local(val icon: DrawerMenuItem) : RowIcon
    data class Remote(val url: String) : RowIcon
}
