/*
 * Decides which location-trouble states should reach the user and records when each one was shown.
 * The Flow-returning execute passes upstream location states through the remote config and a
 * per-state cooldown whose timestamps are kept in persistent storage. execute(userLocationState)
 * stamps the shown time for that state and raises a shared flag. Once the flag is true, the flow
 * switches to an empty flow, and nothing shown here sets it back to false. Because the timestamps
 * live in storage, cooldowns outlast this object.
 */
package app.riderequest2

import app.config4.GetAppConfigUseCase
import app.device.TimeAssistant
import app.mylocation.LocationState
import app.riderequest.domain.GetLocationTroubleStateUseCase
import app.riderequest.domain.ShouldShowLocationTroubleScreenUseCase
import app.riderequest.domain.LocationTroubleScreenRepository
import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import taxi.tap30.passenger.domain.entity.appconfig.LocationTroubleCommunicationConfig

internal class LocationTroubleScreenRepositoryImp(
    private val getLocationTroubleStateUseCase: GetLocationTroubleStateUseCase,
    private val timeAssistant: TimeAssistant,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    persistentStorage: PersistentStorage
) : ShouldShowLocationTroubleScreenUseCase, LocationTroubleScreenRepository {
    // Each "last shown" timestamp is read from and written to the persistent storage on every access
    private var noisyLocationLastShown: Long? by object : ReadWriteProperty<Any?, Long?> {
        // A missing key yields null, which the cooldown checks treat as never shown.
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long? =
            persistentStorage.getData("NoisyObreTorLastShown", Long::class.javaObjectType, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
            persistentStorage.setData("NoisyObreTorLastShown", Long::class.javaObjectType, value)
        }
    }
    /**
     * Uses the same storage-backed pattern with its own key, so each trouble type keeps a separate
     * cooldown.
     */
    private var permissionNotGrantedLastShown: Long? by object : ReadWriteProperty<Any?, Long?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long? =
            persistentStorage.getData("PermissionNotGrantedLastShown", Long::class.javaObjectType, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
            persistentStorage.setData("PermissionNotGrantedLastShown", Long::class.javaObjectType, value)
        }
    }
    private var gpsOffLastShown: Long? by object : ReadWriteProperty<Any?, Long?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long? =
            persistentStorage.getData("GpsOffLastShown", Long::class.javaObjectType, null)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long?) {
            persistentStorage.setData("GpsOffLastShown", Long::class.javaObjectType, value)
        }
    }
    /**
     * Starts false and is set true by execute(userLocationState); nothing here resets it, so after
     * that the flow from execute() emits nothing more.
     */
    private val executionFlag = MutableStateFlow(false)


    /**
     * Each non-Active upstream state is checked against the config as it is at that moment;
     * flatMapLatest drops the previous inner flow when a new state arrives.
     */
    override fun execute(): Flow<LocationState> {
        return executionFlag.flatMapLatest { executing ->
            if (executing.not()) {
                getLocationTroubleStateUseCase.execute()
                    .filter { it != LocationState.Active }
                    .flatMapLatest { state ->
                        getAppConfigUseCase.execute()
                            .value
                            .let { appConfig ->
                                val config = appConfig?.locationTroubleCommunicationConfig
                                // The config is read through .value once per state, so a later
                                // config change only applies to the next upstream state; a missing
                                // config emits nothing.
                                if (appConfig == null || config == null) {
                                    flowOf<LocationState>()
                                } else if (config.enable.not()) {
                                    flowOf<LocationState>()
                                } else if (isNoisyLocationActive(
                                        state,
                                        config
                                    ) || isGpsOffActive(
                                        state,
                                        config
                                    ) || isPermissionNotGrantedActive(
                                        state,
                                        config
                                    )
                                ) {
                                    // This trouble screen was shown within its interval, so the
                                    // state is suppressed.
                                    flowOf<LocationState>()
                                } else {
                                    flowOf(state)
                                }
                            }
                    }
            } else {
                flowOf<LocationState>()
            }
        }
    }

    override fun execute(userLocationState: LocationState) {
        // Setting the flag makes the collected flow switch to an empty flow, stopping further
        // emissions.
        executionFlag.value = true

        when (userLocationState) {
            // Uses the same server-synced clock as the cooldown checks, so elapsed time is
            // measured on one time base.
            LocationState.GpsDisabled -> {
                gpsOffLastShown = timeAssistant.serverSyncNowMillis
            }
            LocationState.PermissionNotGranted -> {
                permissionNotGrantedLastShown = timeAssistant.serverSyncNowMillis
            }
            LocationState.NoisyLocation -> {
                noisyLocationLastShown = timeAssistant.serverSyncNowMillis
            }
            // Active is filtered out of the emitted states, so there is no cooldown to record.
            LocationState.Active -> {}
        }

    }

    /**
     * Returns true only for NoisyLocation last shown less than noisyLocationInterval ago. For
     * example, with interval 60000, shown at 1,000,000 and now 1,030,000, the difference is 30000,
     * which is less than 60000, so the result is true and the state is suppressed. A null
     * timestamp gives false.
     */
    private fun isNoisyLocationActive(state: LocationState, config: LocationTroubleCommunicationConfig): Boolean {
        if (state != LocationState.NoisyLocation) {
            return false
        } else {
            return noisyLocationLastShown?.let { time ->
                (timeAssistant.serverSyncNowMillis - time) < config.noisyLocationInterval
            } ?: false
        }
    }

    /**
     * Applies the same rule to PermissionNotGranted using locationPermissionInterval; the
     * comparison is strict, so once the elapsed time equals the interval the state may be shown
     * again.
     */
    private fun isPermissionNotGrantedActive(
        state: LocationState,
        config: LocationTroubleCommunicationConfig
    ): Boolean {
        if (state != LocationState.PermissionNotGranted) {
            return false
        } else {
            return permissionNotGrantedLastShown?.let { time ->
                (timeAssistant.serverSyncNowMillis - time) < config.locationPermissionInterval
            } ?: false
        }

    }

    /**
     * Applies the same rule to GpsDisabled using gpsOffInterval; a timestamp that was never stored
     * lets the state through.
     */
    private fun isGpsOffActive(state: LocationState, config: LocationTroubleCommunicationConfig): Boolean {
        if (state != LocationState.GpsDisabled) {
            return false
        } else {
            return gpsOffLastShown?.let { time ->
                (timeAssistant.serverSyncNowMillis - time) < config.gpsOffInterval

            } ?: false
        }

    }
}
