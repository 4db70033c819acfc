package app.logging5

import kotlinx.coroutines.flow.Flow

import app.model3.ClientMetadata
import app.model3.Log

interface LogStore {
    fun addLog(log: Log)

    /**
     * limit caps how many logs are returned.
     */
    fun getAllLogs(limit: Int): List<Log>

    /**
     * A stored size, not a count; logsCount gives the number of entries.
     */
    fun getStoredDataSize(): Double

    fun logsCount(): Int

    fun logsCountFlow(): Flow<Int>

    fun removeLogs(logs: List<Log>)

    suspend fun sendLogs(actions: List<Log>, metadata: ClientMetadata?)
}
