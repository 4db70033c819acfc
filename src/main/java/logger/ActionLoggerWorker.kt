/*
 * Buffers action log entries in local storage through use cases and uploads them in size-limited
 * batches. `start` stores the limits and launches three things: one immediate send attempt, a loop
 * driven by the stored log count and a timer loop. Every trigger passes through `tryStartSending`,
 * so only one send chain runs at a time. A chain fetches a batch, sends it with doubling retry
 * delays, removes the sent logs, then fetches the next batch until none remain and clears the
 * sending flag. `log` skips new entries while the size check marks storage as full, and each error
 * section reaches the listener only the first time it occurs.
 */
package logger

import app.actionlog.usecase.AddLogUseCase
import app.actionlog.usecase.GetAllLogsByMaxDataSizeConstraintUseCase as GetLogsByMaxDataSizeUseCase
import app.actionlog.usecase.GetLogsCountFlowUseCase
import app.actionlog.usecase.GetStoredDataSizeUseCase
import app.actionlog.usecase.RemoveLogsUseCase
import app.actionlog.usecase.SendLogsUseCase
import app.config6.DataLimitation
import app.config6.SystemError
import app.config6.SystemErrorListener
import app.config6.SystemErrorSection
import app.coroutines.CoroutineDispatchers
import app.ids.IdGenerator2
import app.model3.ClientMetadata
import app.model3.Log as Log2
import app.time3.TimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ActionLoggerWorker(
    private val addLogUseCase: AddLogUseCase,
    private val getAllLogsByMaxDataSizeConstraintUseCase: GetLogsByMaxDataSizeUseCase,
    private val sendLogsUseCase: SendLogsUseCase,
    private val removeLogsUseCase: RemoveLogsUseCase,
    private val getLogsCountFlowUseCase: GetLogsCountFlowUseCase,
    private val getStoredDataSizeKbUseCase: GetStoredDataSizeUseCase,
    private val timeUtil: TimeProvider,
    private val idGenerator: IdGenerator2,
    coroutineDispatcherProvider: CoroutineDispatchers
) {
    /**
     * Assigned only in `start`; the count loop, timer, size check and batch fetches all read it,
     * so they throw if they run before `start`.
     */
    private lateinit var dataLimitation: DataLimitation
    private var logSender: ClientMetadata? = null
    private var errorListener: SystemErrorListener? = null
    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.ioDispatcher())

    /**
     * Guarded by `sendingLock`: set by `tryStartSending` and held for the whole chain until
     * `finishSending` clears it.
     */
    private var sendingInProgress = false
    private val sendingLock = ReentrantLock()
    private val databaseFullLock = ReentrantLock()

    /**
     * Doubles after each failed send (5000, 10000, 20000 ms and so on) with no upper bound, and
     * returns to 5000 after a successful send.
     */
    private var retryDelayMillis = 5000L

    /**
     * Only the timer loop reads this flag, so `stop` does not end the count-driven collection or a
     * chain already running.
     */
    private var running = true
    /**
     * Read and written inside `synchronized(reportedSections)`, so the membership check and the
     * add happen as one step.
     */
    private val reportedSections = mutableListOf<SystemErrorSection>()

    /**
     * Written by `checkDatabaseSize` and read by `log`, both under `databaseFullLock`.
     */
    private val isDatabaseFull = MutableStateFlow(false)

    /**
     * Runs the block on `isDatabaseFull` while holding `databaseFullLock`; inside this class,
     * calls to `withLock` with no receiver resolve here.
     */
    private fun <T> withLock(block: (MutableStateFlow<Boolean>) -> T): T {
        databaseFullLock.withLock {
            return block(isDatabaseFull)
        }
    }

    private fun hasSpaceForLogs(): Boolean {
        return withLock { !it.value }
    }

    /**
     * Test-and-set under the lock: only the caller that changes the flag from false to true gets
     * true, so when the count and timer triggers race, one of them returns false.
     */
    private fun tryStartSending() = sendingLock.withLock {
        val canStart = !sendingInProgress
        if (canStart) {
            sendingInProgress = true
        }
        return@withLock canStart
    }

    private fun finishSending() = sendingLock.withLock {
        sendingInProgress = false
    }

    private fun isSectionReported(section: SystemErrorSection): Boolean {
        return section in reportedSections
    }

    fun start(
        dataLimitation: DataLimitation,
        logSender: ClientMetadata?,
        errorListener: SystemErrorListener?
    ) {
        this.dataLimitation = dataLimitation
        this.logSender = logSender
        this.errorListener = errorListener

        startSendingData()
    }

    /**
     * Stops the time-based sending loop.
     */
    fun stop() {
        running = false
    }


    /**
     * A trigger that finds a chain running is dropped, not queued; its logs are picked up by that
     * chain's next-batch fetch or by a later trigger.
     */
    private fun tryStartSendingData() {
        if (tryStartSending()) {
            getLogsAndSendData()
        }
    }

    // On every log count update, re-check the database size and send once the count threshold is reached.
    private suspend fun startSendingDataByCount() {
        try {
            // The threshold is read once, before collection starts.
            val countThreshold = dataLimitation.maxItemCountForSendingData
            getLogsCountFlowUseCase.execute().collect { count ->
                checkDatabaseSize()
                // With a threshold of 100, an emitted count of 150 starts a send, while 40 only
                // refreshes the full flag.
                if (count >= countThreshold) {
                    tryStartSendingData()
                }
            }
        } catch (e: Throwable) {
            reportSystemError(SystemError(
                section = SystemErrorSection.COLLECT_LOG_COUNT,
                message = e.toString()
            ))
        }
    }

    private fun checkDatabaseSize() {
        // The limit is converted to KB, so 5 MB gives 5120 KB, and storage counts as full once the
        // size reaches that value. If the size read throws, the flag keeps its previous value.
        val maxDatabaseSizeKb = dataLimitation.maxDatabaseSizeMb * 1024

        try {
            val currentSizeKb = getStoredDataSizeKbUseCase.execute()
            withLock { flow -> flow.update { currentSizeKb >= maxDatabaseSizeKb } }
        } catch (e: Throwable) {
            reportSystemError(SystemError(
                section = SystemErrorSection.CALCULATE_DATABASE_SIZE,
                message = e.toString()
            ))
        }
    }

    // Periodically trigger the next batch of logs to be sent.
    private suspend fun startSendingDataByTime() {
        try {
            val intervalSeconds = dataLimitation.timeIntervalBySecondsForSendingData
            while (running) {
                // An interval of 30 seconds waits 30000 ms. The wait comes before each trigger;
                // the first attempt at startup comes from `startSendingData` instead.
                delay(intervalSeconds * 1000L)
                tryStartSendingData()
            }
        } catch (e: Throwable) {
            reportSystemError(SystemError(
                section = SystemErrorSection.TIMER,
                message = e.toString()
            ))
        }
    }

    /**
     * Only the list part of the fetch result is used here. On failure the sending flag is cleared
     * so that later triggers can start a chain again.
     */
    private fun getLogsAndSendData() {
        coroutineScope.launch {
            try {
                val logsToSend = getAllLogsByMaxDataSizeConstraintUseCase.execute(
                    dataLimitation.maxDataSizeForSendingKb
                ).first
                sendData(logsToSend)
            } catch (e: Throwable) {
                finishSending()
                reportSystemError(SystemError(
                    section = SystemErrorSection.GET_LOGS_WITH_CONSTRAINT,
                    message = e.toString()
                ))
            }
        }
    }

    private suspend fun sendData(logsToSend: List<Log2>) {
        // An empty batch ends the chain and releases the flag for the next trigger.
        if (logsToSend.isEmpty()) {
            finishSending()
            return
        }

        val result = runCatching { sendLogsToServer(logsToSend) }

        // After success the flag stays set: `removeLogs` carries the chain on in its own
        // coroutine.
        if (result.isSuccess) {
            retryDelayMillis = 5000
            removeLogs(logsToSend)
        }

        // On failure, the same batch is resent after the current delay through a nested call, with
        // no attempt limit, so the sending flag stays held until a send succeeds.
        result.exceptionOrNull()?.let {
            delay(retryDelayMillis.toDuration(DurationUnit.MILLISECONDS))
            retryDelayMillis *= 2
            sendData(logsToSend)
        }
    }

    private suspend fun sendLogsToServer(logsToSend: List<Log2>) {
        sendLogsUseCase.execute(logsToSend, logSender)
    }

    /**
     * Retries removal every second until it succeeds. A failure is reported on each attempt, but
     * only the first report for this section reaches the listener.
     */
    private fun removeLogs(logsToRemove: List<Log2>) {
        coroutineScope.launch {
            var shouldRemoveLogs = true
            while (shouldRemoveLogs) {
                val result = runCatching {
                    removeLogsUseCase.execute(logsToRemove)
                }

                result.exceptionOrNull()?.let {
                    delay(1000)
                    reportSystemError(SystemError(
                        section = SystemErrorSection.REMOVE_LOGS,
                        message = it.toString()
                    ))
                }

                if (result.isSuccess) {
                    shouldRemoveLogs = false
                    sendNextSectionOfLogsOrTerminateSendingData()
                }
            }
        }
    }

    /**
     * The fetched batch is sent only when the second component is true; otherwise the chain ends
     * and the flag is cleared.
     */
    private suspend fun sendNextSectionOfLogsOrTerminateSendingData() {
        try {
            val (nextLogs, hasMoreLogs) = getAllLogsByMaxDataSizeConstraintUseCase.execute(
                dataLimitation.maxDataSizeForSendingKb
            )
            if (hasMoreLogs) {
                sendData(nextLogs)
            } else {
                // No more logs in the database, mark sending as finished
                finishSending()
            }
        } catch (e: Throwable) {
            finishSending()
            reportSystemError(SystemError(
                section = SystemErrorSection.NEXT_SECTION_OF_LOGS,
                message = e.toString()
            ))
        }
    }


    /**
     * Log an entry.
     */
    fun log(action: String) {
        // Entries are dropped without notice while the full flag is set, and that flag is
        // refreshed only on count emissions.
        coroutineScope.launch {
            try {
                if (hasSpaceForLogs()) {
                    addLogUseCase.execute(createLogEntry(action))
                }
            } catch (e: Throwable) {
                reportSystemError(SystemError(
                    section = SystemErrorSection.ADD_LOG,
                    message = e.toString()
                ))
            }
        }
    }

    /**
     * The ID is built from the same epoch-millisecond timestamp that is stored in the entry.
     */
    private fun createLogEntry(action: String): Log2 {
        val timestamp = timeUtil.getCurrentTime().toEpochMilliseconds()
        val uniqueId = idGenerator.generateSpecificId(timestamp)

        return Log2(uniqueId, action, timestamp)
    }

    /**
     * Each section is forwarded at most once for the life of the worker, because the list is never
     * cleared. A section is still marked as reported when no listener is set.
     */
    fun reportSystemError(systemError: SystemError) {
        coroutineScope.launch {
            val section = systemError.section

            val firstReport = synchronized(reportedSections) {
                !isSectionReported(section) && reportedSections.add(section)
            }
            if (firstReport) {
                errorListener?.onSystemError(systemError)
            }
        }
    }

    /**
     * Launches the immediate attempt, then runs the count and timer loops as parallel child
     * coroutines in the same IO scope.
     */
    private fun startSendingData() {
        coroutineScope.launch {
            tryStartSendingData()
            launch { startSendingDataByCount() }
            launch { startSendingDataByTime() }
        }

    }

    companion object
}
