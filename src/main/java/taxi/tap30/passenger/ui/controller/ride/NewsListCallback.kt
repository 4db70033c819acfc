/*
 * Passes each received news list to the screen's setNewsItems, together with the news holder that
 * was fixed at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import inridenews.NewsHolder
import taxi.tap30.passenger.domain.entity.InRideNews

internal class NewsListCallback(
    private val screen: InRideLegacyScreen,
    private val newsHolder: NewsHolder
) : (List<InRideNews>) -> Unit {
    override fun invoke(it: List<InRideNews>) =
        screen.setNewsItems(newsHolder, it)
}
