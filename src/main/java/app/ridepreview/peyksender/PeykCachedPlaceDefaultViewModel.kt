/*
 * Subclass of PeykCachedPlaceViewModel that adds no behaviour and passes all three dependencies
 * straight to the base constructor.
 */
package app.ridepreview.peyksender

import app.delivery.contacts.PersonInfoAction
import app.dispatch.CoroutineDispatcherProvider
import senderinfo.GetSenderInfoSource

class PeykCachedPlaceDefaultViewModel(
    getCached: GetSenderInfoSource,
    updateCache: PersonInfoAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : PeykCachedPlaceViewModel(getCached, updateCache, coroutineDispatcherProvider)
