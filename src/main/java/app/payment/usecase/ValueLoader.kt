package app.payment.usecase

import app.analytics8.AppLogsConfig

/**
 * Carries the same payload type as ResultLoader but without the u wrapper. Its continuation is
 * typed for AppLogsConfig or a supertype.
 */
interface ValueLoader {
    suspend fun execute(): AppLogsConfig?
}
