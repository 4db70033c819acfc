/*
 * Serializable analytics payload that records which menu item a click targeted, under a fixed
 * serial name.
 */
package app.analytics.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.menu.MenuItemClickData")
data class MenuItemClickData(
    val type: MenuItemType
)
