/*
 * Sealed row type whose only case wraps a menu BaseRowItem, imported under an alias.
 */
package app.wallet

import app.menu.RowItem as MenuRowItem

sealed interface RowItem {
    data class SimpleRow(val item: MenuRowItem.BaseRowItem) : RowItem
}
