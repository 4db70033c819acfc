package app.torvavex.peyksender

import contacts.PersonInfoAction
import app.dispatch.CoroutineDispatcherProvider
import cache.BadgeType

/**
 * Holds its own getCached and updateCache references. Otherwise all behaviour comes from
 * PeykCachedPlaceViewModel.
 */
class PeykCachedPlaceStatefulViewModel(
    private val getCached: BadgeType,
    private val updateCache: PersonInfoAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : PeykCachedPlaceViewModel(getCached, updateCache, coroutineDispatcherProvider)
