/*
 * Checks that fetching logs under a size limit ends with the logs that are left when the store
 * holds fewer than its reported count. The fake counts three but holds two.
 */
package app.actionlog.usecase

import app.logging5.LogStore
import app.model3.ClientMetadata
import app.model3.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAllLogsByMaxDataSizeConstraintUseCaseTest {

    // Three logs were counted, then one of them was sent and removed before the pages were read.
    private val store = object : LogStore {
        val logs = listOf(Log("2", "b", 0), Log("3", "c", 0))
        override fun addLog(log: Log) = Unit
        // The limit is used as an offset into the two held logs, so reading past them yields an
        // empty list.
        override fun getAllLogs(limit: Int): List<Log> = logs.drop(limit)
        override fun getStoredDataSize(): Double = 0.0
        override fun logsCount(): Int = 3
        override fun logsCountFlow(): Flow<Int> = flowOf(3)
        override fun removeLogs(logs: List<Log>) = Unit
        override suspend fun sendLogs(actions: List<Log>, metadata: ClientMetadata?) = Unit
    }

    /**
     * The timeout turns a fetch that never ends into a failure instead of a hung run.
     */
    @Test(timeout = 10_000)
    fun logsRemovedAfterTheCountEndTheFetchWithTheOnesLeft() {
        val useCase = GetAllLogsByMaxDataSizeConstraintUseCase(GetLogsCountUseCase(store), GetLogsUseCase(store))

        assertEquals(store.logs to false, runBlocking { useCase.execute(maxSize = 100) })
    }
}
