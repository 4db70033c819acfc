/*
 * Fetches and stores core-services init data in the background on the app scope, retrying failed
 * attempts. Each execute cancels the job it last launched before starting a new one. A final
 * failure is only printed, never passed back to the caller.
 */
package app.superapp.usecase

import app.state3.Retryable
import app.architecture.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import superapp.init.SuperAppInitRepository

class CoreServicesInitializer(
    private val superAppInitRepository: SuperAppInitRepository,
    private val appScope: AppScope
) : Retryable {

    /**
     * Holds the most recently launched job so the next execute can cancel it; null before the
     * first call.
     */
    var job: Job? = null

    override fun execute() {
        job?.cancel()
        job = appScope.launch {
            runCatching {
                // Up to 4 attempts, waiting between failed attempts; the last error is rethrown
                val count = 4
                val delayMillis = 1000L
                var error: Exception? = null
                var counter = 0
                while (counter < count) {
                    try {
                        superAppInitRepository.getAndUpdateCoreServicesInit()
                        return@runCatching
                    } catch (e: Exception) {
                        error = e
                        counter++
                        if (counter >= count) {
                            throw e
                        }
                        // Example: three failures followed by a success wait 1000 ms three times,
                        // about 3 s in all, across four repository calls.
                        delay(delayMillis)
                    }
                }
                throw error!!
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
