/*
 * Chooses the startup Destination by wrapping three inputs in DataChecker steps chained through
 * SplashDestinationBuilder, with SuperApp as the default: the store's in-app update info, the key
 * provider's result and the given ride. A config flag can then swap the result for SuperApp, and
 * the final choice is reported to StartupTracer before it is returned.
 */
package app.splash

import app.config8.AppConfigRepository
import app.service.KeyProvider
import app.startup.StartupTracer
import app.state4.AppUpdateStore
import destination.DataChecker
import destination.SplashDestinationBuilder
import destination.SplashRideDestination
import destination.SplashTacDestination
import destination.SplashUpdateDestination
import taxi.tap30.passenger.domain.entity.Ride

class DestinationResolver(
    private val updateRepository: AppUpdateStore,
    private val appConfigDataStore: AppConfigRepository,
    private val getSeniorModeWebViewUrlUseCase: KeyProvider,
) {

    /**
     * The ride may be null and is handed to the ride step as is; the update store and the key
     * provider are read again on every call.
     */
    fun getDestination(ride: Ride?): Destination {
        val destination = SplashDestinationBuilder.with(
            SplashUpdateDestination(
                dataChecker = DataChecker(
                    value = updateRepository.inAppUpdateInfo.value
                ),
                updateRepository = updateRepository
            )
        )
            .then(
                SplashTacDestination(
                    dataChecker = DataChecker(
                        value = getSeniorModeWebViewUrlUseCase.execute()
                    ),
                )
            )
            .then(
                SplashRideDestination(
                    splashNullableDestinationDataCheck = DataChecker(
                        value = ride
                    ),
                )
            )
            .getOrDefault(Destination.SuperApp)

        // With non-blocking finding enabled, a ride in driver search opens the super app instead
        val shouldOpenOnFastSearch =
            destination is Destination.FindingDriver &&
                appConfigDataStore.currentAppConfig?.nonBlockingFinding?.enable == true
        // The check compares with true, so a null config, nonBlockingFinding or enable leaves the
        // destination unchanged, and FindingDriver is the only case that is ever replaced.
        val resolved = if (shouldOpenOnFastSearch) Destination.SuperApp else destination
        // Tracing receives the resolved value, so an overridden FindingDriver is reported as
        // StartupStage.SuperApp, not Finding.
        StartupTracer.onRouteDecided(resolved.toRouteDestination())
        return resolved
    }
}
