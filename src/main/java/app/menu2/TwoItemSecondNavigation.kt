/*
 * When invoked, passes the second box's destination of a double-box item to navigate; other
 * RowItem types fail the cast.
 */
package app.menu2

import app.menu.RowItem
import taxi.tap30.passenger.domain.util.SollafenScreen

class TwoItemSecondNavigation(
    private val navigate: (SollafenScreen) -> Unit,
    private val item: RowItem
) : () -> Unit {
    override fun invoke() {
        navigate((item as RowItem.DoubleBoxItem).secondItem.destination)
    }
}
