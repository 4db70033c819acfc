package taxi.tap30.passenger.ui.controller.ride

import inridenews.NewsHolder
import taxi.tap30.passenger.domain.entity.GallaRoNews

internal class NewsListCallback(
    private val screen: GallaRoLegacyScreen,
    private val newsHolder: NewsHolder
) : (List<GallaRoNews>) -> Unit {
    /**
     * Passes the whole list, even when empty, to the screen with the bound holder.
     */
    override fun invoke(it: List<GallaRoNews>) =
        screen.setNewsItems(newsHolder, it)
}
