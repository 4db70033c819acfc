/*
 * A pick that is either a cached contact or a favorite smart location.
 */
package app.delivery.contacts

import taxi.tap30.PeykSmartLocation

sealed class Selection2 {

    data class Contact(val cachedPersonInfo: CachedPersonInfo) : Selection2()

    data class Favorite(val smartLocation: PeykSmartLocation) : Selection2()



}
