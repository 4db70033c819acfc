/*
 * Gathers stored logs page by page until their UTF-8 size would pass a kilobyte budget, returning
 * the gathered logs and whether the budget cut the scan short.
 */
package app.actionlog.usecase

import app.model3.Log as ActionLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class GetAllLogsByMaxDataSizeConstraintUseCase(
    private val getLogsCountUseCase: GetLogsCountUseCase,
    private val getAllLogsByOffsetUseCase: GetLogsUseCase
) {

    open suspend fun execute(maxSize: Int): Pair<List<ActionLog>, Boolean> =
        withContext(Dispatchers.Default) {
            // The count is read once here, so it caps how many logs are gathered even if more
            // arrive during the scan.
            val totalLogs = getLogsCountUseCase.execute()
            var hasEnough = false
            val logs = mutableListOf<ActionLog>()

            var dataSize = 0.0
            // Logs are fetched in pages of 1000
            var page = 0
            while (!hasEnough && logs.size < totalLogs) {
                val allLogs = getAllLogsByOffsetUseCase.execute(page * 1000)
                if (allLogs.isEmpty()) break
                for (i in allLogs.indices) {
                    if ((logs.size < totalLogs) && !hasEnough) {
                        val element = allLogs.getOrNull(i)
                        if (element != null) {
                            val logByteArray = element.value.encodeToByteArray()
                            // A 2048-byte value counts as 2.0; with maxSize 5 and three such logs,
                            // two are added (4.0 total) and the third sets hasEnough.
                            val size = (logByteArray.size.toDouble() / 1024.0)
                            // Sizes are in kilobytes; the first log is always taken
                            if ((dataSize == 0.0) || (dataSize + size <= maxSize)) {
                                logs.add(element)
                                dataSize += size
                            } else {
                                hasEnough = true
                            }
                        }
                    }
                }
                page++
            }
            // The flag stays false when the scan ended by reaching the count or an empty page
            // rather than the budget.
            logs to hasEnough
        }

}
