/*
 * Builds the action-logging object graph from one Configuration2. Data flows from the worker
 * through use cases into a single shared LogRepository, which writes to a local database DAO and
 * sends through an HTTP API whose headers come from cached local data. Properties declared with
 * lazy are built once per component and shared. Properties with a custom get() build a new object
 * on every read. platformComponent is created first, in the constructor, because the database,
 * helper, data store and HTTP client all come from it.
 */
package app.logger.di

import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import app.actionlog.usecase.AddLogUseCase
import app.actionlog.usecase.GetAllLogsByMaxDataSizeConstraintUseCase
import app.actionlog.usecase.GetLogsCountFlowUseCase
import app.actionlog.usecase.GetLogsCountUseCase
import app.actionlog.usecase.GetLogsUseCase
import app.actionlog.usecase.GetStoredDataSizeUseCase
import app.actionlog.usecase.RemoveLogsUseCase
import app.actionlog.usecase.SendLogsUseCase
import app.actionlogger2.ActionLogger
import app.actionlogger.ActionLoggerCache
import app.actionlogger2.ActionLoggerHeaderDataProvider
import app.actionlogger.ActionLoggerLocalData
import app.actionlogger.ActionLoggerLocalDataImp
import app.actionlogger2.ExtraHeaderData
import app.headers.HeaderDataProvider
import app.cache.actionlog.DatabaseBuilderProvider
import app.config6.ApplicationInfo as ApplicationInfo2
import app.config6.Configuration2
import app.config6.ServerConnection
import app.coroutines.CoroutineDispatchers
import app.coroutines.DefaultCoroutineDispatchers
import app.ids.IdGenerator2
import app.ids.RandomIdGenerator
import app.logs.LogRepository
import app.logging5.LogStore
import app.time3.SystemTimeProvider
import app.time3.TimeProvider
import ir.sollafen.core.data.cache.database.ActionLoggerDatabase
import kotlinx.coroutines.Dispatchers
import log.data.LogDao
import logger.ActionLoggerWorker as ActionLogger2
import remote.api.ActionLogSender
import remote.api.ActionLoggerApi

/**
 * Every actionLoggerWorker read yields a fresh worker and fresh use cases. All of them still reach
 * the same actionLoggerRepository, logDao and actionLoggerDatabase instances.
 */
class ActionLoggerComponent(
    private val actionLoggerConfig: Configuration2
) {

    // Created eagerly when the component is constructed.
    private val platformComponent =
        actionLoggerConfig.applicationInitializer.platformComponent(actionLoggerConfig.serverConnection)

    /**
     * This value is passed to the database builder, the database helper and the cache.
     */
    val applicationInfo: ApplicationInfo2 by lazy {
        actionLoggerConfig.applicationInfo
    }

    val coroutineDispatcherProvider: CoroutineDispatchers by lazy {
        DefaultCoroutineDispatchers()
    }

    /**
     * A new SystemTimeProvider is created on each read.
     */
    val timeUtil: TimeProvider
        get() = SystemTimeProvider()

    val serverConnection: ServerConnection by lazy {
        actionLoggerConfig.serverConnection
    }

    /**
     * The URL is fixed at its first read because serverConnection is lazy as well.
     */
    val apiBaseUrl: String by lazy { serverConnection.url }
    /**
     * This reads the configuration on every access instead of caching the value.
     */
    val extraHeaderData: ExtraHeaderData get() = actionLoggerConfig.extraHeaderData

    /**
     * A new provider is returned per read, but only the lazy actionLoggerDatabase reads it, so in
     * practice it is used once.
     */
    internal val actionLoggerDatabaseBuilder: DatabaseBuilderProvider get() = platformComponent.getActionLoggerDatabaseBuilder(applicationInfo)


    /**
     * The first read triggers creation of logDao and therefore builds the database.
     * actionLoggerRemote is captured once here, so later fresh senders never reach the repository.
     */
    val actionLoggerRepository: LogStore by lazy {
        LogRepository(
            actionLoggerRemote = actionLoggerRemote,
            logDao = logDao,
            actionLoggerDatabaseHelper = platformComponent.getActionLoggerDatabaseHelper(applicationInfo)
        )
    }

    /**
     * A new ActionLogSender, and with it a new ActionLoggerApi, is created on each read.
     */
    val actionLoggerRemote: ActionLogger
        get() = ActionLogSender(
            actionLoggerApi = actionLoggerApi
        )

    /**
     * All DAO calls go through the one database instance built below.
     */
    val logDao: LogDao by lazy {
        actionLoggerDatabase.getActionLogDao()
    }

    /**
     * Queries run on Dispatchers.IO with the bundled SQLite driver. The cast throws
     * ClassCastException if the builder produces a different database type.
     */
    val actionLoggerDatabase: ActionLoggerDatabase by lazy {
        actionLoggerDatabaseBuilder.getDatabaseBuilder()
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build() as ActionLoggerDatabase
    }

    /**
     * This object is shared, so every header provider reads the same cached data.
     */
    val actionLoggerLocalData: ActionLoggerLocalData by lazy {
        ActionLoggerLocalDataImp(
            actionLoggerCache = actionLoggerCache,
            coroutineDispatcherProvider = coroutineDispatcherProvider
        )
    }

    /**
     * Built once from the platform's dataStoreCreator and the application info.
     */
    val actionLoggerCache by lazy {
        ActionLoggerCache(
            dataStoreCreator = platformComponent.dataStoreCreator,
            applicationInfo = applicationInfo
        )
    }

    /**
     * Each read creates a new API object around the base URL, a new header provider and the
     * platform HTTP client.
     */
    val actionLoggerApi
        get() = ActionLoggerApi(
            url = apiBaseUrl,
            headerDataProvider = headerDataProvider,
            httpClient = platformComponent.httpClient
        )

    /**
     * The provider is new on each read, but it wraps the shared actionLoggerLocalData.
     */
    val headerDataProvider: HeaderDataProvider
        get() = ActionLoggerHeaderDataProvider(
            actionLoggerLocalData = actionLoggerLocalData,
            extraHeaderData = extraHeaderData
        )

    /**
     * The dispatchers are shared, while the time provider and id generator are new per worker.
     */
    val actionLoggerWorker: ActionLogger2
        get() = ActionLogger2(
            addLogUseCase = addLogUseCase,
            getAllLogsByMaxDataSizeConstraintUseCase = getAllLogsByMaxDataSizeConstraintUseCase,
            sendLogsUseCase = sendLogsUseCase,
            removeLogsUseCase = removeLogsUseCase,
            getLogsCountFlowUseCase = getLogsCountFlowUseCase,
            getStoredDataSizeKbUseCase = getStoredDataSizeKbUseCase,
            timeUtil = timeUtil,
            idGenerator = idGenerator,
            coroutineDispatcherProvider = coroutineDispatcherProvider,
        )

    val addLogUseCase
        get() = AddLogUseCase(
            actionLoggerRepository = actionLoggerRepository,
        )

    /**
     * Combines the log count with offset-based reads to collect logs within a data-size limit.
     */
    val getAllLogsByMaxDataSizeConstraintUseCase
        get() = GetAllLogsByMaxDataSizeConstraintUseCase(
            getLogsCountUseCase = getLogsCountUseCase,
            getAllLogsByOffsetUseCase = getAllLogsByOffsetUseCase
        )

    val sendLogsUseCase get() = SendLogsUseCase(actionLoggerRepository = actionLoggerRepository)


    val removeLogsUseCase get() = RemoveLogsUseCase(actionLoggerRepository = actionLoggerRepository)

    val getLogsCountUseCase: GetLogsCountUseCase
        get() = GetLogsCountUseCase(
            actionLoggerRepository = actionLoggerRepository
        )

    /**
     * Despite the name, this creates a GetLogsUseCase.
     */
    val getAllLogsByOffsetUseCase get() = GetLogsUseCase(actionLoggerRepository = actionLoggerRepository)

    val getLogsCountFlowUseCase
        get() = GetLogsCountFlowUseCase(
            actionLoggerRepository = actionLoggerRepository
        )


    /**
     * This creates a GetStoredDataSizeUseCase.
     */
    val getStoredDataSizeKbUseCase
        get() = GetStoredDataSizeUseCase(
            actionLoggerRepository = actionLoggerRepository
        )

    /**
     * A new RandomIdGenerator is created on each read.
     */
    val idGenerator: IdGenerator2 get() = RandomIdGenerator()

}
