/*
 * Stores action logs locally through the DAO and sends them to a remote logger. Each `Log` is
 * converted to an entity on the way into the DAO and back to a `Log` on the way out. Database size
 * comes from a separate helper. Sending wraps the whole batch in one request DTO.
 */
package app.logs

import app.cache.actionlog.DatabaseSize
import app.logging5.LogStore
import app.model3.ClientMetadata
import app.model3.Log
import app.actionlogger2.ActionLogger
import app.remote.model.SendActionLogRequestDto
import app.remote.model.toClientMetadataDto
import app.remote.model.toJsonObject
import kotlinx.coroutines.flow.Flow
import log.data.LogDao
import app.log.entity.toLog
import app.log.entity.toLogEntity

internal open class LogRepository(
    private val actionLoggerRemote: ActionLogger,
    private val logDao: LogDao,
    private val actionLoggerDatabaseHelper: DatabaseSize
) : LogStore {

    override fun addLog(log: Log) {
        logDao.add(log.toLogEntity())
    }

    // Only the limit is passed; the DAO's other parameter keeps its default.
    override fun getAllLogs(limit: Int): List<Log> = logDao.getAll(offset = limit).map { it.toLog() }

    /**
     * The value is reported in kilobytes as a Double.
     */
    override fun getStoredDataSize(): Double = actionLoggerDatabaseHelper.getDataBaseFileSizeByKiloBytes()

    override fun logsCount(): Int = logDao.getLogCount()

    override fun logsCountFlow(): Flow<Int> = logDao.getLogCountFlow()

    /**
     * The logs are converted to entities in one pass, then removed with a single DAO call.
     */
    override fun removeLogs(logs: List<Log>) {
        val entities = logs.map { it.toLogEntity() }
        logDao.removeAll(entities)
    }

    override suspend fun sendLogs(actions: List<Log>, metadata: ClientMetadata?) {
        sendLogsRemote(actions, metadata)
    }

    /**
     * Each log becomes one JSON object in a single request. A null metadata leaves
     * `clientMetadata` null rather than failing.
     */
    private suspend fun sendLogsRemote(actions: List<Log>, metadata: ClientMetadata?) {
        actionLoggerRemote.sendLogs(
            SendActionLogRequestDto(
                actionLogs = actions.map { it.toJsonObject() },
                clientMetadata = metadata?.toClientMetadataDto()
            )
        )
    }
}
