package app.torvavex.peyksender

import contacts.PersonInfoAction
import app.dispatch.CoroutineDispatcherProvider
import cache.BadgeType

/**
 * Adds no members, so all behaviour comes from PeykCachedPlaceViewModel.
 */
class PeykCachedPlaceDefaultViewModel(
    getCached: BadgeType,
    updateCache: PersonInfoAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : PeykCachedPlaceViewModel(getCached, updateCache, coroutineDispatcherProvider)
