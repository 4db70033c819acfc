package app.payment.usecase

import app.analytics8.AppLogsConfig
import kotlin.Unit

/**
 * The AppLogsConfig input is a plain argument, but the u of Unit result is typed only through the
 * continuation. The Object return itself is untyped.
 */
interface StateMapper {
    suspend fun execute(appLogsConfig: AppLogsConfig): Result<Unit>
}
