/*
 * Adds nothing to PeykCachedPlaceViewModel: it keeps getCached and updateCache as its own private
 * properties and forwards them, with the dispatcher provider, to the base constructor.
 */
package app.ridepreview.peyksender

import app.delivery.contacts.PersonInfoAction
import app.dispatch.CoroutineDispatcherProvider
import senderinfo.GetSenderInfoSource

class PeykCachedPlaceStatefulViewModel(
    private val getCached: GetSenderInfoSource,
    private val updateCache: PersonInfoAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : PeykCachedPlaceViewModel(getCached, updateCache, coroutineDispatcherProvider)
