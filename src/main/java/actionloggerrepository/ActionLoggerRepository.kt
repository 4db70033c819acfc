package actionloggerrepository

import app.logs.config.AppLogsConfig
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData
import taxi.tap30.passenger.domain.entity.ClientActionLogger

/**
 * Sends client action logs and keeps the logs config and the last app version saved.
 */
interface ActionLoggerRepository {
    val appLogsConfigStateFlow: StateFlow<AppLogsConfig>
    val lastVersionSaved: String?

    suspend fun fetchAppLogsConfig()

    fun log(clientSideData: ClientSideData, extra: String?, userId: String)

    fun updateLastVersionSaved(version: String)

    fun start(clientActionLogger: ClientActionLogger)
}
