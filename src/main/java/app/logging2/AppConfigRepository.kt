package app.logging2

import app.analytics8.AppLogsConfig
import app.config3.ClientActionLoggerConfig

import kotlin.Result
import kotlin.Unit
import app.analytics8.ClientSideData2

interface AppConfigRepository {
    /**
     * Suspending; the outcome comes back wrapped in a Result, success or failure.
     */
    suspend fun fetchAppLogsConfig(): Result<AppLogsConfig>

    suspend fun getLastAppLogsConfig(): AppLogsConfig?

    /**
     * Reads what updateLastVersionSaved stores.
     */
    suspend fun getLastVersionSaved(): String?

    fun log(clientSideData: ClientSideData2, serverSideDataJson: String?, userId: String)

    fun start(clientActionLoggerConfig: ClientActionLoggerConfig)

    /**
     * Suspending; success carries only Unit, so callers learn only whether the Result failed.
     */
    suspend fun updateAppLogsConfig(config: AppLogsConfig): Result<Unit>

    suspend fun updateLastVersionSaved(version: String)

    companion object Defaults {
        const val APPLICATION_ID = "bellaza"
        const val APP_CLIENT_TYPE = "CLIENT_TYPE_BELLAZA_APP"
        const val SUPER_APP_CLIENT_TYPE = "CLIENT_TYPE_BELLAZA_SUPERAPP"
    }
}
