/*
 * When invoked, navigates to a general web-url screen built from a dynamic simple row item's url;
 * other row types fail the cast.
 */
package app.menu2

import app.menu.RowItem
import taxi.tap30.passenger.domain.util.SollafenScreen

class WebUrlNavigation(
    private val navigate: (SollafenScreen) -> Unit,
    private val item: RowItem
) : () -> Unit {
    override fun invoke() {
        navigate(SollafenScreen.General.WebUrl((item as RowItem.BaseRowItem.DynamicSimpleRowItem).url))
    }
}
