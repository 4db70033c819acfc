package mappingimpl

import app.ride.cache.BooleanCache
import app.ride.cache.CancellationReasonsCache
import app.ride.cache.ShareRideCache
import app.ride.cache.ShowUpTimeNotificationsCache
import cache.LastRideCache
import com.google.gson.Gson
import error.ErrorMessageParser
import resources.ResourceProvider
import ridemapping.RideMappingConverter

/**
 * The [RideMappingConverter] over the app's ride caches, resources and JSON.
 */
class RideMappingConverterImpl(
    private val gson: Gson,
    private val resourceProvider: ResourceProvider,
    private val errorMessageParser: ErrorMessageParser,
    private val lastRideCache: LastRideCache,
    private val cancellationReasonsCache: CancellationReasonsCache,
    private val shareRideCache: ShareRideCache,
    private val showUpTimeNotificationsCache: ShowUpTimeNotificationsCache,
    private val booleanCache: BooleanCache,
) : RideMappingConverter
