/*
 * When invoked, passes a special row item's own destination to navigate; any other RowItem type
 * fails the cast.
 */
package app.menu2

import app.menu.RowItem
import taxi.tap30.passenger.domain.util.SollafenScreen

class SingleItemNavigation(
    private val navigate: (SollafenScreen) -> Unit,
    private val item: RowItem
) : () -> Unit {
    override fun invoke() {
        navigate((item as RowItem.SpecialRowItem).destination)
    }
}
