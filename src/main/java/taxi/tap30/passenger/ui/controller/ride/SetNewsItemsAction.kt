package taxi.tap30.passenger.ui.controller.ride

import newsadapter.NewsAdapter
import taxi.tap30.passenger.domain.entity.GallaRoNews

/**
 * Every emitted news list goes to the adapter given at construction.
 */
class SetNewsItemsAction(
    private val screen: LegacyGallaRoScreen,
    private val adapter: NewsAdapter
) : (List<GallaRoNews>) -> Unit {
    override fun invoke(newsList: List<GallaRoNews>) {
        screen.setNewsItems(adapter, newsList)
    }
}
