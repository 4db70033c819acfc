/*
 * Keeps the action-log configuration and feeds client events to a single ActionLogger. At
 * construction the logs config is restored from JSON in persistent storage and published through a
 * state flow. A successful fetchAppLogsConfig writes the new config back to storage and replaces
 * the flow value. log stamps each event with a time, attaches the user id and optional extra JSON,
 * serializes it with Gson and hands it to that ActionLogger. start configures the same
 * ActionLogger with the server address, certificate pins and sending limits, but only when logging
 * is enabled and all four limits are present.
 */
package actionlog2

import android.app.Application
import android.os.Build
import analytics.logconfig.mapper.toAppLogsConfig
import app.actionlog2.ActionLogger
import app.config6.ApplicationInfo as ApplicationInfo2
import app.config6.ApplicationInitializer
import app.config6.Configuration2
import app.config6.DataLimitation
import app.config6.PlatformOs
import app.config6.ServerConnection
import app.datetime.format.syncServerTimeWithDevice
import app.datetime.format.toInstantString
import app.error.ServerUrls as ServerUrlDefaults
import app.logs.config.AppLogsConfig
import app.model3.ClientMetadata
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import network.tls.CertificatePin
import storage.PersistentStorage
import java.security.KeyStore
import taxi.tap30.passenger.analytics.actionlogger.data.model.ActionLog
import taxi.tap30.passenger.analytics.actionlogger.data.model.AppLogsConfigDto
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideMetadata
import taxi.tap30.passenger.data.preferences.nonNullStringPref
import taxi.tap30.passenger.domain.entity.ClientActionLogger
import taxi.tap30.passenger.domain.entity.TimeEpoch
import actionloggerrepository.ActionLoggerRepository

/**
 * The key store and host-to-pins map are passed on unchanged to the server connection built in
 * start. persistentStorage backs only the two delegated properties and is not kept as a field.
 */
class ActionLoggerRepositoryImp(
    private val application: Application,
    private val api: ActionLogConfigApi,
    private val keyStore: KeyStore?,
    private val certificatePins: Map<String, List<String>>,
    persistentStorage: PersistentStorage
) : ActionLoggerRepository {
    val gson = Gson()
    /**
     * Raw JSON of the last fetched AppLogsConfigDto. It is null when nothing is stored, and every
     * read or write goes straight to storage through the delegate.
     */
    private var lastLogsConfig: String? by LastLogsConfigDelegate(
        persistentStorage,
        "LastLogsConfig",
        null
    )
    private var lastVersion: String? by LastVersionDelegate(
        persistentStorage,
        "LastVersionSaved",
        null
    )

    /**
     * start appends the send path directly to this value, so the stored address needs a trailing
     * slash; for example "host/" becomes "host/v3/actionlog/send".
     */
    private val serverAddress: String by nonNullStringPref(
        "CONFIGURABLE_SECURE_SERVER_ADDRESS",
        ServerUrlDefaults.defaultServerUrl
    )

    /**
     * Evaluated once at construction. The stored JSON is parsed and mapped, or
     * AppLogsConfig.default is used when nothing is stored, so collectors see the last known
     * config before any fetch. A stored string that Gson cannot parse makes fromJson throw here.
     */
    private val appLogsConfigState: MutableStateFlow<AppLogsConfig> = run {
        val appLogsConfigDto = parseAppLogsConfig(lastLogsConfig)
        val appLogsConfig = appLogsConfigDto?.toAppLogsConfig() ?: AppLogsConfig.default
        MutableStateFlow(appLogsConfig)
    }

    override val appLogsConfigStateFlow: StateFlow<AppLogsConfig>
        get() = appLogsConfigState
    override val lastVersionSaved: String?
        get() = lastVersion


    /**
     * A single sender is shared by log and start, and log does not check whether start has
     * configured it.
     */
    private val actionSender = ActionLogger()
    private fun parseAppLogsConfig(value: String?): AppLogsConfigDto? {
        return if (value != null) {
            gson.fromJson(value, AppLogsConfigDto::class.java)
        } else {
            null
        }
    }

    private fun saveAppLogsConfig(appLogsConfigDto: AppLogsConfigDto) {
        lastLogsConfig = gson.toJson(appLogsConfigDto)
    }

    override suspend fun fetchAppLogsConfig() {
        // runCatching swallows any failure of the call, and the stored JSON and flow then keep
        // their previous values. Storage is written before the flow updates, so a restart restores
        // the same config that collectors last saw.
        runCatching { api.getEnableLogs() }.onSuccess { response ->
            val appLogsConfigDto = response.appLogsConfig
            saveAppLogsConfig(appLogsConfigDto)
            appLogsConfigState.update { appLogsConfigDto.toAppLogsConfig() }
        }
    }

    override fun log(
        clientSideData: ClientSideData,
        extra: String?,
        userId: String
    ) {
        // The device time is passed through syncServerTimeWithDevice and then formatted as an
        // instant string for clientTimestamp.
        val now = syncServerTimeWithDevice(TimeEpoch.now()).toInstantString()
        // Any metadata already on clientSideData is replaced by one that holds only userId.
        val data = clientSideData.copy(
            clientSideMetaData = ClientSideMetadata(userId)
        )
        // extra must be a JSON object string. A null extra gives a null serverSideData, while text
        // that is not a JSON object makes the parse throw before anything is sent.
        val meta: JsonObject? = extra?.let {
            JsonParser.parseString(it).asJsonObject
        }
        val actionLog = ActionLog(
            clientTimestamp = now,
            clientSideData = data,
            serverSideData = meta
        )
        val json = gson.toJson(actionLog)
        actionSender.log(json)
    }

    override fun updateLastVersionSaved(version: String) {
        lastVersion = version
    }

    override fun start(clientActionLogger: ClientActionLogger) {
        // The logger starts only when enable is true and all four limits are non-null; otherwise
        // this returns without touching actionSender.
        val isEnable = clientActionLogger.enable
        val dataSendingLimitation = toDataSendingLimitation(
            clientActionLogger.timeIntervalBySecondsForSendingData,
            clientActionLogger.maxItemCountForSendingData,
            clientActionLogger.maxDataSizeForSendingKb,
            clientActionLogger.maxDatabaseSizeMb
        )
        if (isEnable && dataSendingLimitation != null) {
            val address = "${serverAddress}v3/actionlog/send"

            val clientMetadata = ClientMetadata(
                osType = PlatformOs.OS_TYPE_ANDROID,
                appVersion = "9.0.1",
                osVersion = Build.VERSION.SDK_INT.toString(),
                deviceModel = Build.MANUFACTURER + "-" + Build.MODEL,
                clientType = "CLIENT_TYPE_EXAMPLE_PASSENGER"

            )
            // Hosts the certificate pins are checked for
            val list: List<String> = listOf("secure.example")
            // Each map entry becomes one CertificatePin made of the host key and its pin list, so
            // an empty map gives an empty pin list.
            val list2 = certificatePins.map { (k, v) ->
                CertificatePin(k, v)
            }
            val configuration =
                Configuration2.Builder()
                    .clientMetadata(clientMetadata)
                    .serverConnection(
                        serverConnection = ServerConnection(
                            address,
                            keyStore,
                            list,
                            list2
                        )
                    )
                    .dataSendingLimitation(dataLimitation = dataSendingLimitation)
                    .build(
                        applicationInitializer = ApplicationInitializer(application),
                        applicationInfo = ApplicationInfo2("passenger")
                    )
            // build may return null, and in that case the sender is left unstarted.
            if (configuration != null) {
                actionSender.start(configuration)
            }
        }
    }

    private fun toDataSendingLimitation(
        timeIntervalBySecondsForSendingData: Int?,
        maxItemCountForSendingData: Int?,
        maxDataSizeForSendingKb: Int?,
        maxDatabaseSizeMb: Int?

    ): DataLimitation? {
        // All four values must be present, and a single null yields null, which start treats as no
        // start. For example, (60, 100, 512, null) returns null.
        return if (
            timeIntervalBySecondsForSendingData != null &&
            maxItemCountForSendingData != null &&
            maxDataSizeForSendingKb != null &&
            maxDatabaseSizeMb != null
        ) {
            DataLimitation(
                timeIntervalBySecondsForSendingData,
                maxItemCountForSendingData,
                maxDataSizeForSendingKb,
                maxDatabaseSizeMb
            )
        } else {
            null
        }
    }

    /**
     * Every access reads or writes storage under the given key with no caching, so the property is
     * only as current as storage.
     */
    private class LastLogsConfigDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String, private val defaultValue: String?
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return persistentStorage.getData(key, String::class.java, defaultValue)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

    /**
     * Works the same way as LastLogsConfigDelegate, reading and writing its own key on every
     * access.
     */
    private class LastVersionDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String, private val defaultValue: String?
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return persistentStorage.getData(key, String::class.java, defaultValue)
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }

}
