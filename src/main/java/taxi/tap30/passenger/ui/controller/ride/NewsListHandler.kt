/*
 * Adapts a news list callback so that incoming lists reach the screen tagged with the NewsSource
 * captured when this handler is made.
 */
package taxi.tap30.passenger.ui.controller.ride

import news.NewsSource
import taxi.tap30.passenger.domain.entity.InRideNews

/**
 * Consumer that bridges [InRideRedesignScreen.setNewsItems] for a [NewsSource].
 */
internal class NewsListHandler(
    private val screen: InRideRedesignScreen,
    private val newsSource: NewsSource
) : Function1<List<InRideNews>, Unit> {
    override fun invoke(newsList: List<InRideNews>) {
        // Each received list is handed on with that fixed source.
        screen.setNewsItems(newsSource, newsList)
    }
}
