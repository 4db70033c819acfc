/*
 * Writes the cached place selection through updateCache, either as a Favorite location or as a
 * Contact whose place is replaced. Both methods read the current cached value from getCached at
 * most once and then push a new selection. The Unit state given to StatefulViewModel is never read
 * or changed here.
 */
package app.ridepreview.peyksender

import app.delivery.contacts.CachedPersonInfo
import app.delivery.contacts.PersonInfoAction
import app.delivery.contacts.Selection2.Contact
import app.delivery.contacts.Selection2.Favorite
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulViewModel
import senderinfo.GetSenderInfoSource
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.domain.entity.Place

open class PeykCachedPlaceViewModel(
    private val getCached: GetSenderInfoSource,
    private val updateCache: PersonInfoAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Wraps the location in a Favorite selection without checking what is cached now.
     */
    fun fillFavoriteToCached(favorite: PeykSmartLocation) {
        updateCache.execute(
            Favorite(favorite)
        )
    }

    fun updateCachedPlaceData(place: Place) {
        // The let block always returns Unit, not null, so the run branch fires only when nothing
        // is cached. A cached Favorite therefore falls through with no write at all.
        getCached.execute().value?.let {
            // Keeps every other contact field and swaps only the place. For example, a cached
            // contact with a name and phone number keeps both and gets the new place.
            if (it is Contact) {
                updateCache.execute(
                    Contact(
                        cachedPersonInfo = CachedPersonInfo(
                            name = it.cachedPersonInfo.name,
                            place = place,
                            phoneNumber = it.cachedPersonInfo.phoneNumber,
                            houseNumber = it.cachedPersonInfo.houseNumber,
                            houseUnit = it.cachedPersonInfo.houseUnit
                        )
                    )
                )
            }
        } ?: kotlin.run {
            // Nothing is cached here, so a new contact starts that holds just the place, with
            // every other field null.
            updateCache.execute(
                Contact(
                    cachedPersonInfo = CachedPersonInfo(
                        name = null, place = place, phoneNumber = null, houseNumber = null, houseUnit = null
                    )
                )
            )
        }
    }
}
