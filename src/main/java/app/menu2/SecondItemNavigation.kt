/*
 * When invoked, passes the second box's destination of a triple-box item to navigate; other
 * RowItem types fail the cast.
 */
package app.menu2

import app.menu.RowItem
import taxi.tap30.passenger.domain.util.SollafenScreen

class SecondItemNavigation(
    private val navigate: (SollafenScreen) -> Unit,
    private val item: RowItem
) : () -> Unit {
    override fun invoke() {
        navigate((item as RowItem.TripleBoxItem).secondItem.destination)
    }
}
