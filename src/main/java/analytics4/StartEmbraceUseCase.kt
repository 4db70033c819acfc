/*
 * Starts Embrace telemetry at most once per instance. initialize starts it at once if the cached
 * or current app config enables it, then calls execute. execute waits for the first config from
 * the config flow that enables Embrace and starts from it, printing and swallowing any error.
 * startEmbrace is the only place that sets the started flag, then sets the user identifier and
 * opens two moment events.
 */
package analytics4

import android.app.Application
import app.datetime.format.AnalyticsFacade
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import appconfig.AppConfigCache
import app.config8.AppConfigRepository as AppConfigDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import taxi.tap30.passenger.domain.entity.AppConfig

class StartEmbraceUseCase(
    private val appConfigDataStore: AppConfigDataStore,
    private val appConfigCache: AppConfigCache,
    private val getAnalyticsUserIdUseCase: GetAnalyticsUserIdUseCase,
) {

    suspend fun initialize(application: Application) {
        val appConfigCache = appConfigCache.latest()?.analyticsDto?.embrace
        val currentEmbraceConfig = appConfigDataStore.getCurrentAppConfig()?.analytics?.embrace
        // Either source enabling Embrace is enough, and a missing config counts as disabled.
        if (appConfigCache?.enable == true || currentEmbraceConfig?.enable == true)
            startEmbrace(application)
        // Runs even after an early start, because startEmbrace returns at once when already
        // started.
        execute(application)
    }

    suspend fun execute(application: Application) {
        try {
            // Suspends until an enabled config arrives, and does nothing if the flow ends without
            // one.
            appConfigDataStore.appConfigFlow().embraceEnabledConfigFlow().firstOrNull()
                ?.let { appConfig ->
                    println("Starting Embrace from app config")
                    updateWithConfig(appConfig, application)
                }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private suspend fun updateWithConfig(
        appConfig: AppConfig,
        application: Application
    ) {
        if (appConfig.analytics.embrace?.enable == true) {
            startEmbrace(application)
        }
    }

    private var started = false

    private suspend fun startEmbrace(application: Application) {
        if (started) return
        AnalyticsFacade.onCreate(application)
        val userId = getAnalyticsUserIdUseCase.execute()
        // Checked again because the user id lookup suspends and another call may have started
        // Embrace meanwhile.
        if (started) return
        started = true
        AnalyticsFacade.setUserIdentifier(userId)
        EmbraceMomentTracker.startEvent(EmbraceMoment.SupTtiMoment)
        EmbraceMomentTracker.startEvent(EmbraceMoment.TtpAppOpenMoment)
    }

    // Passes on only the app configs that have Embrace enabled.
    private class EmbraceConfigFlow(
        private val flow: Flow<AppConfig>,
    ) : Flow<AppConfig> {
        override suspend fun collect(collector: FlowCollector<AppConfig>) {
            val embraceEnabledCollector = EmbraceEnabledCollector(collector)
            flow.collect(embraceEnabledCollector)
        }

        private class EmbraceEnabledCollector(
            private val collector: FlowCollector<AppConfig>,
        ) : FlowCollector<AppConfig> {
            override suspend fun emit(value: AppConfig) {
                // Configs with Embrace disabled or absent are dropped, not passed on.
                if (value.analytics.embrace?.enable == true) collector.emit(value)
            }
        }
    }

    private fun Flow<AppConfig>.embraceEnabledConfigFlow(): Flow<AppConfig> =
        EmbraceConfigFlow(flow = this)
}
