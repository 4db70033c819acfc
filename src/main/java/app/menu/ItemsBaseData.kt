/*
 * Describes one menu entry by title resource, icon, destination screen and a badge flag defaulting
 * off.
 */
package app.menu

import androidx.annotation.StringRes
import menu.usecase.MenuIcon
import taxi.tap30.passenger.domain.util.SollafenScreen

data class ItemsBaseData(
    @StringRes val title: Int,
    val icon: MenuIcon,
    val destination: SollafenScreen,
    val hasBadge: Boolean = false,
)
