/*
 * When invoked, wraps an update row item's url in an Update menu screen and navigates there; a
 * null url throws.
 */
package app.menu2

import app.menu.RowItem
import taxi.tap30.passenger.domain.util.SollafenScreen

class UpdateNavigation(
    private val navigate: (SollafenScreen) -> Unit,
    private val item: RowItem
) : () -> Unit {
    override fun invoke() {
        navigate(SollafenScreen.Menu.Update((item as RowItem.BaseRowItem.UpdateRowItem).url!!))
    }
}
