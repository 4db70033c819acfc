/*
 * Implements AppConfigRepository on top of three collaborators: a gRPC client that fetches the
 * remote logs config, an AppInfoStore cache that keeps the last config and app version, and a
 * local ActionLogger engine. start checks a ClientActionLoggerConfig, builds a Configuration2
 * through getActionLogConfig, and starts the engine with it. log builds a timestamped ActionLog2
 * from client data, optional server-side JSON and a user id, then passes the JSON-serialized item
 * to the same engine.
 */
package app.actionlog

import app.actionlog2.ActionLogger
import analytics.log.ActionLog as ActionLog2
import analytics.log.toJson
import actionlog.ActionLogger as ActionLoggerGrpc
import app.actionlog3.toAppLogsConfig
import app.analytics.mapper.toAppLogsConfig
import app.analytics.mapper.toAppLogsConfigCacheDto
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import app.analytics8.ClientSideMetadata as ClientSideMetadata2
import app.config3.ClientActionLoggerConfig
import app.config3.BellazaConfig
import app.config6.ApplicationInfo as ApplicationInfo2
import app.config6.ApplicationInitializer
import app.config6.Configuration2
import app.config6.DataLimitation
import app.config6.PlatformOs
import app.version.AppVersionProvider
import app.device.DeviceInfoProvider
import app.logging2.AppConfigRepository
import app.model3.ClientMetadata
import app.actionlogger2.ExtraHeaderData
import app.network.tls.ServerConnectionProvider
import app.time.ServerClock
import app.version.AppInfoStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject as k0_2

open class ActionLoggerManager(
    private val applicationInitializer: ApplicationInitializer,
    private val actionLoggerCache: AppInfoStore,
    private val actionLoggerGrpc: ActionLoggerGrpc,
    private val calbevanClock: ServerClock,
    private val actionLoggerServerConnectionProvider: ServerConnectionProvider,
    private val extraHeaderData: ExtraHeaderData,
    private val bellazaConfig: BellazaConfig
) : AppConfigRepository {

    /**
     * A single engine per manager: start configures it, and log feeds it.
     */
    private val actionLogger = ActionLogger()

    // Only the remote call is guarded; mapping happens outside the catch.
    override suspend fun fetchAppLogsConfig(): Result<AppLogsConfig> = try {
        // Any Throwable from getEnableLogs becomes a failure that fold passes through unchanged,
        // so only success values reach toAppLogsConfig.
        Result.success(actionLoggerGrpc.getEnableLogs())
    } catch (e: Throwable) {
        Result.failure(e)
    }.fold(
        onSuccess = { Result.success(it.toAppLogsConfig()) },
        onFailure = { Result.failure(it) }
    )

    private fun clientType(): String {
        // A true isExternalApplication gives the superapp client type; any other value gives the
        // plain app type.
        return if (bellazaConfig.isExternalApplication) {
            "CLIENT_TYPE_BELLAZA_SUPERAPP"
        } else {
            "CLIENT_TYPE_BELLAZA_APP"
        }
    }

    /**
     * Combines device and app metadata, a server connection for the given URL and the four sending
     * limits into one Configuration2. The limits go to DataLimitation by position, so their order
     * must match its constructor. The method is open so subclasses can change how the
     * configuration is built.
     */
    open fun getActionLogConfig(
        loggerServerUrl: String,
        timeIntervalForSendingData: Int,
        maxItemCountForSendingData: Int,
        maxDataSizeForSendingData: Int,
        maxDatabaseSizeMb: Int
    ): Configuration2? {

        return run {
            Configuration2.Builder()
                .clientMetadata(
                    ClientMetadata(
                        osType = PlatformOs.OS_TYPE_ANDROID,
                        appVersion = AppVersionProvider.versionName,
                        osVersion = DeviceInfoProvider.getOsVersion(),
                        deviceModel = DeviceInfoProvider.getDeviceModel(),
                        clientType = clientType()
                    )
                ).serverConnection(
                    actionLoggerServerConnectionProvider.getServerConnection(
                        url = loggerServerUrl
                    )
                ).dataSendingLimitation(
                    DataLimitation(
                        timeIntervalForSendingData,
                        maxItemCountForSendingData,
                        maxDataSizeForSendingData,
                        maxDatabaseSizeMb
                    )
                ).extraHeaderData(extraHeaderData)
                .build(
                    applicationInitializer,
                    ApplicationInfo2(
                        id = "bellaza"
                    )
                )
        }
    }

    /**
     * Returns null when the cache holds no config; otherwise the cached DTO is mapped back to
     * AppLogsConfig.
     */
    override suspend fun getLastAppLogsConfig() =
        actionLoggerCache.getLastAppLogsConfig()?.toAppLogsConfig()

    override suspend fun getLastVersionSaved() = actionLoggerCache.getLastAppVersion()

    override fun log(
        clientSideData: ClientSideData2,
        serverSideDataJson: String?,
        userId: String
    ) {
        // The timestamp comes from the server clock at the moment log is called, not when the item
        // is sent.
        val clientTimestamp = calbevanClock.now().toString()

        // Replaces any metadata already on the incoming data with metadata that carries only
        // userId.
        val clientSideData = clientSideData.copy(
            clientSideMetaData = ClientSideMetadata2(userId = userId)
        )

        // A null JSON string gives null serverSideData. Malformed JSON, or JSON that is not an
        // object such as an array, makes decodeFromString throw out of log. For example,
        // "{\"a\":1}" decodes to an object with key a.
        val serverSideData = serverSideDataJson?.let {
            Json.decodeFromString<k0_2>(
                it
            )
        }

        val actionLogItem = ActionLog2(
            clientTimestamp = clientTimestamp,
            clientSideData = clientSideData,
            serverSideData = serverSideData
        )

        // The engine receives the item already serialized to a JSON string.
        actionLogger.log(actionLogItem.toJson())
    }

    override fun start(clientActionLoggerConfig: ClientActionLoggerConfig) {
        // Copying the fields into local vals lets the null checks below smart-cast them to
        // non-null values for getActionLogConfig.
        val loggerServerUrl = clientActionLoggerConfig.serverUrl
        val timeIntervalForSendingData = clientActionLoggerConfig.timeIntervalBySecondsForSendingData
        val maxItemCountForSendingData = clientActionLoggerConfig.maxItemCountForSendingData
        val maxDataSizeForSendingData = clientActionLoggerConfig.maxDataSizeForSendingKb
        val maxDatabaseSizeMb = clientActionLoggerConfig.maxDatabaseSizeMb
        val isActionLoggerEnable = clientActionLoggerConfig.enable

        // Returns without starting when logging is disabled, the URL is null or empty, or any
        // limit is null. For example, enable true with a URL but a null maxDatabaseSizeMb starts
        // nothing.
        if (!isActionLoggerEnable ||
            loggerServerUrl.isNullOrEmpty() ||
            (
                timeIntervalForSendingData == null ||
                    maxItemCountForSendingData == null ||
                    maxDataSizeForSendingData == null ||
                    maxDatabaseSizeMb == null
                )
        ) {
            return
        }

        // If the builder yields null, the engine stays unstarted and no error is reported.
        getActionLogConfig(
            loggerServerUrl,
            timeIntervalForSendingData,
            maxItemCountForSendingData,
            maxDataSizeForSendingData,
            maxDatabaseSizeMb
        )?.let {
            actionLogger.start(it)
        }
    }

    /**
     * Converts the config to its cache DTO before storing it; getLastAppLogsConfig reverses this
     * mapping.
     */
    override suspend fun updateAppLogsConfig(config: AppLogsConfig) =
        actionLoggerCache.updateLastAppLogsConfig(config.toAppLogsConfigCacheDto())

    override suspend fun updateLastVersionSaved(version: String) {
        actionLoggerCache.updateLastAppVersion(version)
    }
}
