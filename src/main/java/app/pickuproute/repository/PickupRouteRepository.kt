/*
 * Keeps one pickup route, tagged with its ride id and status, in a state flow that is mirrored to
 * persistent storage, so the last route outlives the repository instance. The flow is seeded from
 * storage on first use. Each write, whether a new route or a cleared one, updates the flow and
 * saves the same value. Readers get a flow that shows the route only while the cached ride id and
 * status match the ones they asked for.
 */
package app.pickuproute.repository

import app.ride6.PickupRouteCache
import app.route2.RouteFetcher
import app.route2.RoutePointsListener
import app.route2.RouteUpdater
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.routing.RouteData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Pickup routes repository
 *
 * @param persistentStorage storage to persist data to
 */
class PickupRouteRepository(
    persistentStorage: PersistentStorage
) : RouteUpdater, RouteFetcher, RoutePointsListener {

    /**
     * Every read or write of this property goes straight to storage through the delegate below. It
     * is read only to seed the flow and is written after each change.
     */
    private var latestPickupRoute: PickupRouteCache? by PickupRouteDelegate(
        persistentStorage = persistentStorage,
        key = "LatestDortaRa",
        defaultValue = null
    )

    /**
     * Lazy, so storage is read once, on the first call that touches the flow, rather than when the
     * repository is built.
     */
    private val routeStateFlowLazy = lazy {
        createRouteStateFlow()
    }

    private val routeStateFlow: MutableStateFlow<PickupRouteCache?>
        get() = routeStateFlowLazy.value

    /**
     * Creates a mutable state flow, lastValue is latest pickup route fetched from persistent storage
     */
    private fun createRouteStateFlow(): MutableStateFlow<PickupRouteCache?> =
        MutableStateFlow(latestPickupRoute)

    /**
     * Replaces the whole cache for the given ride and status, even when data is null. Assigning a
     * value equal to the current one causes no new emission.
     */
    override fun execute(rideId: String, rideStatus: RideStatus, data: RouteData?) {
        routeStateFlow.update {
            PickupRouteCache(
                rideId = rideId,
                rideStatus = rideStatus,
                pickupRouteData = data
            ).also { pickupRoutCache ->
                latestPickupRoute = pickupRoutCache
            }
        }
    }

    /**
     * Clears the cached route only when the given geometry equals the cached points element by
     * element. Any other list, or an empty cache, leaves both the flow and storage untouched.
     */
    override fun execute(routeGeometry: List<Point>) {
        // don't modify latest value if new points incoming already has been removed
        if (routeGeometry == routeStateFlow.value?.pickupRouteData?.points) {
            // The ride id and status are kept, so readers asking for them get null from then on.
            routeStateFlow.update {
                it?.copy(pickupRouteData = null)
                    .also { pickupRoutCache ->
                        latestPickupRoute = pickupRoutCache
                    }
            }
        }
    }

    override fun execute(
        rideId: String,
        rideStatus: RideStatus
    ): Flow<RouteData?> {
        // emits null while the cached route belongs to another ride or status
        return routeStateFlow.map { pickupRoutCache ->
            pickupRoutCache?.pickupRouteData?.takeIf {
                // For example, if the cache holds ride A in one status and ride A is asked for in
                // another status, null is emitted until a matching route is stored.
                pickupRoutCache.rideId == rideId && pickupRoutCache.rideStatus == rideStatus
            }
        }
    }

    /**
     * Has no in-memory copy. getValue reads storage with null as the default on every access, and
     * setValue passes the value, null included, straight to storage.
     */
    class PickupRouteDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: PickupRouteCache?
    ) : ReadWriteProperty<Any?, PickupRouteCache?> {
        override operator fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): PickupRouteCache? {
            return persistentStorage.getData(
                key = key,
                clazz = PickupRouteCache::class.java,
                defaultValue = defaultValue
            )
        }

        override operator fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: PickupRouteCache?
        ) {
            persistentStorage.setData(
                key = key,
                clazz = PickupRouteCache::class.java,
                value = value
            )
        }
    }
}
