/*
 * Holds the current ride in a state flow that is seeded from persistent storage and mirrored back
 * to it, and serves that ride through several reader and writer interfaces. Every write goes
 * through a compare-and-set retry loop that recomputes the new ride from the latest value and
 * stores it before the swap. Two coroutines started at construction on an IO scope watch the ride
 * stream. One logs status changes and the other logs destination edits within the same ride. Extra
 * ride info sits in a separate flow whose public side hides nulls.
 */
package app.ride.store

import analytics4.AnalyticsEventLogger
import app.ride.analytics.DestinationEvent
import app.ride.analytics.RideCdpTracker
import app.callevel.RideLocationUpdater
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import storage.PersistentStorage
import ride.mapping2.Dispatcher2
import ride.mapping2.GetRideUseCase
import ride.mapping2.DriverCallConfigUpdater
import ride.mapping2.RideExtraInfoSetter
import ride.mapping2.UpdateRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideLocation
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

class RideDataStore(
    persistentStorage: PersistentStorage,
    private val userEventLogger: AnalyticsEventLogger,
    private val rideCdpEventLogger: RideCdpTracker,
) : GetRideUseCase,
    Dispatcher2,
    UpdateRideUseCase,
    DriverCallConfigUpdater,
    RideExtraInfoSetter,
    RideLocationUpdater {

    /**
     * Each read and write of this property calls persistent storage under a fixed key, and the
     * value stored there is the whole Ride object.
     */
    private var lastRide by PersistentRideDelegate(
        persistentStorage = persistentStorage,
        storageKey = "LastRideIdInSystem",
        defaultValue = null
    )
    /**
     * Seeded from storage, so a stored ride is visible to readers before any write happens.
     */
    private val rideFlow: MutableStateFlow<Ride?> = MutableStateFlow(loadLastRide())
    override fun getRide(): StateFlow<Ride?> = rideFlow
    /**
     * A snapshot of the stored ride's id and status, taken once at construction and never
     * refreshed, so logStatusIfChanged skips only the pair that was stored at startup.
     */
    private val lastRideStatus = loadLastRide()?.let { ride ->
        ride.id to ride.status
    }

    /**
     * Starts at null, and the public side filters nulls, so readers see nothing until a non-null
     * info arrives; a later null leaves them holding the previous value.
     */
    private val rideExtraInfoFlow: MutableStateFlow<RideExtraInfo?> = MutableStateFlow(null)
    override val rideExtraInfo: Flow<RideExtraInfo>
        get() = rideExtraInfoFlow.filterNotNull()

    private val scope: CoroutineScope = createScope()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the scope and the flows it uses.
     */
    init {
        scope.launch {
            observeRideStatus()
        }
        scope.launch {
            collectRideChanges()
        }
    }

    /**
     * Uncaught exceptions from the launched collectors go to the handler below, which prints the
     * stack trace.
     */
    private fun createScope() = CoroutineScope(Dispatchers.IO + LoggingExceptionHandler())

    private fun loadLastRide(): Ride? {
        return lastRide
    }

    private fun storeLastRide(ride: Ride?) {
        lastRide = ride
    }

    /**
     * Logs a ride update whenever the destinations of the same ride change.
     */
    private suspend fun collectRideChanges() {
        // Local to this collector and null at first, so the first ride never counts as a change.
        var previousRide: Ride? = null
        ride.filterNotNull().collect { ride ->
            val destinationsChanged =
                previousRide?.id == ride.id && previousRide?.destinations != ride.destinations
            previousRide = ride
            if (destinationsChanged) {
                rideCdpEventLogger.logRideUpdated(ride, DestinationEvent.DestinationUpdated)
            }
        }
    }

    /**
     * Logs every ride status transition.
     */
    private suspend fun observeRideStatus() {
        // Only statuses are compared, so a location-only update does not re-emit, and neither does
        // a switch from ride A to ride B with the same status; the first value always passes, and
        // if it is null it logs "not set".
        ride
            .distinctUntilChanged { old, new -> old?.status == new?.status }
            .collect { updatedRide ->
                userEventLogger.execute(
                    "ride_status_changed",
                    mapOf("rideStatus" to (updatedRide?.status ?: "not set"))
                )
                updatedRide?.let {
                    logStatusIfChanged(it)
                }
            }
    }

    /**
     * Routed through updateRide so it shares the storage write and the retry loop.
     */
    override fun setRide(ride: Ride?) {
        updateRide { ride }
    }

    /**
     * tryEmit on a state flow always succeeds; a null is stored but filtered from readers.
     */
    override fun setRideExtraInfo(info: RideExtraInfo?) {
        rideExtraInfoFlow.tryEmit(info)
    }

    /**
     * rideProvider may run more than once when a concurrent writer changes the flow first, and
     * storage is written on each attempt before the swap; compareAndSet matches by equals, not by
     * identity.
     */
    override fun updateRide(rideProvider: (Ride?) -> Ride?) {
        do {
            val previousRide = rideFlow.value
            val updatedRide = rideProvider(previousRide)
            storeLastRide(updatedRide)
        } while (!rideFlow.compareAndSet(
                expect = previousRide,
                update = updatedRide
            )
        )
    }

    /**
     * Changes only the call type and the driver's phone number; a null ride stays null, and a null
     * driver stays null.
     */
    override fun updateDriverCallConfig(callType: DriverCallType, driverPhoneNumber: String) {
        updateRide { ride ->
            ride?.copy(
                callType = callType,
                driver = ride.driver?.let { driver ->
                    driver.copy(
                        profile = driver.profile.copy(
                            phoneNumber = driverPhoneNumber,
                        )
                    )
                }
            )
        }
    }

    /**
     * The location always comes from the current ride, so any location the provider sets is
     * dropped; if the current ride is null, the result's location is null.
     */
    override fun updateRideExceptLocation(rideProvider: (Ride?) -> Ride?) {
        updateRide { ride ->
            rideProvider(ride)?.copy(
                location = ride?.location
            )
        }
    }

    override fun updateRideLocation(rideIdValue: String, location: RideLocation?) {
        // RideLocationUpdater is the Java form, which passes the ride id as its String value.
        val rideId = RideId(rideIdValue)
        // A null ride or one with another id is written back unchanged and storage is left alone;
        // only a matching id gets the new location and is persisted.
        do {
            val previousRide = rideFlow.value
            val updatedRide = previousRide?.takeIf {
                it.id == rideId
            }?.copy(location = location)?.also { newRide ->
                storeLastRide(newRide)
            } ?: previousRide
        } while (!rideFlow.compareAndSet(
                expect = previousRide,
                update = updatedRide
            )
        )
    }

    /**
     * Compares against the startup snapshot, not the previous emission, so a status seen at
     * startup is logged again after the ride moves away and returns to it.
     */
    private fun logStatusIfChanged(ride: Ride) {
        val currentStatus = ride.id to ride.status
        if (lastRideStatus == currentStatus) return
        rideCdpEventLogger.logRideStatusChanged(ride)
    }

    /**
     * Maps the property to PersistentStorage reads and writes of Ride under one key, passing
     * defaultValue to each read.
     */
    private class PersistentRideDelegate(
        private val persistentStorage: PersistentStorage,
        private val storageKey: String,
        private val defaultValue: Ride?,
    ) : ReadWriteProperty<Any?, Ride?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Ride? {
            return persistentStorage.getData(
                key = storageKey,
                clazz = Ride::class.java,
                defaultValue = defaultValue
            )
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Ride?) {
            persistentStorage.setData(
                key = storageKey,
                clazz = Ride::class.java,
                value = value
            )
        }
    }

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
