package taxi.tap30.passenger.ui.controller.ride

import news.NewsSource
import taxi.tap30.passenger.domain.entity.GallaRoNews

/**
 * Consumer that bridges [GallaRoRedesignScreen.setNewsItems] for a [NewsSource].
 */
internal class NewsListHandler(
    private val screen: GallaRoRedesignScreen,
    private val newsSource: NewsSource
) : Function1<List<GallaRoNews>, Unit> {
    override fun invoke(newsList: List<GallaRoNews>) {
        // Each list is tagged with the captured source before it reaches the screen.
        screen.setNewsItems(newsSource, newsList)
    }
}
