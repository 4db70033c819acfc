package app.menu

/**
 * A menu box or row entry (title, icon, destination and badge flag); the same data as [ItemsBaseData].
 */
typealias MenuItemData = ItemsBaseData
