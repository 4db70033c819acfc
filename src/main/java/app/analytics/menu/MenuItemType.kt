/*
 * Lists the menu entries whose clicks are reported in analytics.
 */
package app.analytics.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the encoded type name apart from this Kotlin package, so moving
 * the enum leaves it unchanged.
 */
@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.menu.MenuItemType")
enum class MenuItemType {
    MENU_ITEM_TYPE_SETTING,
    MENU_ITEM_TYPE_FAVORITES,
    MENU_ITEM_TYPE_PRIVACY_POLICY,
    MENU_ITEM_TYPE_CONTACT_SUPPORT,
    MENU_ITEM_TYPE_QUESTIONNAIRE;
}
