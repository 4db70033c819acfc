package app.payment.usecase

import app.analytics8.AppLogsConfig

/**
 * Yields AppLogsConfig wrapped in u, while ValueLoader yields the bare AppLogsConfig. The two are
 * not interchangeable at the type level.
 */
interface ResultLoader {
    suspend fun execute(): Result<AppLogsConfig>
}
