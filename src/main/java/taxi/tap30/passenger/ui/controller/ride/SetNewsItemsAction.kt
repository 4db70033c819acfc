/*
 * Callback that hands each received news list, along with the adapter fixed at construction, to
 * the screen's setNewsItems.
 */
package taxi.tap30.passenger.ui.controller.ride

import newsadapter.NewsAdapter
import taxi.tap30.passenger.domain.entity.InRideNews

class SetNewsItemsAction(
    private val screen: LegacyInRideScreen,
    private val adapter: NewsAdapter
) : (List<InRideNews>) -> Unit {
    override fun invoke(newsList: List<InRideNews>) {
        screen.setNewsItems(adapter, newsList)
    }
}
