/*
 * Fetches the app config, stores it on success and, when it carries a server time, updates the
 * server clock offset; the fetch Result is returned as is, so a failure skips both steps.
 */
package app.config2

import app.config3.AppConfig as AppConfig2
import app.time.ServerClock
import kotlinx.datetime.Instant

open class SyncAppConfigUseCase constructor(
    private val fetchAppConfigUseCase: FetchAppConfigUseCase,
    private val updateAppConfigUseCase: UpdateAppConfigUseCase,
) {

    open suspend fun execute(): Result<AppConfig2> {
        val result = fetchAppConfigUseCase.execute()
        result.getOrNull()?.let { config ->
            updateAppConfigUseCase.execute(config)

            config.serverTime?.let { updateServerTime(it) }
        }

        return result
    }

    private fun updateServerTime(serverTime: String) {
        // Instant.parse expects ISO-8601 text and throws otherwise, which escapes execute.
        val timeInMillis = Instant.parse(serverTime).toEpochMilliseconds()
        ServerClock.updateServerTimeDifference(timeInMillis)
    }
}
