/*
 * Refreshes the service grid: it logs the attempt, fetches the super app init and the core
 * services concurrently, stores both in the repository, then updates ride-dependent data from the
 * init's active ride. It returns false and writes nothing if either fetch returns null.
 */
package app.superapp.usecase

import network.ApiTarget
import app.state3.RideDataRefresher
import app.superservice.SuperAppInit
import app.telemetry.EmbraceLogger
import superapp.init.SuperAppInitRepository
import task.IntTask
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class RefreshServiceGridUseCase(
    private val rideDataRefresher: RideDataRefresher,
    private val superAppInitRepository: SuperAppInitRepository,
    private val userIdUseCase: IntTask
) {

    /**
     * Log properties are the user id as a string and the current wall-clock time in milliseconds,
     * built fresh for each call.
     */
    private fun buildServiceGridLogParams(): MutableMap<String, Any> {
        return mutableMapOf(
            "userId" to userIdUseCase.execute().toString(),
            "time" to System.currentTimeMillis()
        )
    }

    // Fetches the super app init and the core services in parallel; returns false if either is missing.
    suspend fun execute(): Boolean {
        EmbraceLogger.logInfo(
            key = "refresh_service_grid",
            properties = buildServiceGridLogParams(),
        )

        // coroutineScope waits for both async fetches; if one throws, the other is cancelled and
        // the exception reaches the caller.
        return coroutineScope {
            val superAppInitDeferred =
                async { superAppInitRepository.fetchSuperAppInit(mustContainsGotoService = true) }
            val coreServiceDeferred = async { superAppInitRepository.fetchCoreServicesInit(ApiTarget.SUPER_APP) }

            val superAppInit = superAppInitDeferred.await()
            val coreServices = coreServiceDeferred.await()

            // The grid and the core services are only written together, after both fetches
            // succeeded.
            if (superAppInit == null || coreServices == null) return@coroutineScope false
            superAppInitRepository.updateServiceGrid(superAppInit)
            superAppInitRepository.updateCoreServices(coreServices)

            val ride = superAppInit.activityWidget.activeRide
            rideDataRefresher.justUpdateRideDependentData(ride)
            return@coroutineScope true
        }
    }
}
