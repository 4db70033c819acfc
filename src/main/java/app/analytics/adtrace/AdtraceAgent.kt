/*
 * Starts the AdTrace SDK once per agent, when config allows it and a usable user id exists.
 * initialize first tries right away using the cached and current configs, then watches the config
 * flow. Only configs with AdTrace explicitly enabled pass through the flow, and each one retries
 * the start. The shared initialized flag makes every later start attempt a no-op and ends the
 * watching. The callbacks that forward activity resume and pause to the SDK are registered only
 * after the SDK is created.
 */
package app.analytics.adtrace

import android.app.Application
import app.analytics4.AdTraceConfigBuilder
import app.config8.AppConfigRepository
import appconfig.AppConfigCache
import app.util.orZero
import app.config4.UserIdUseCase as GetUserIdUseCase
import io.adtrace.sdk.AdTrace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import taxi.tap30.passenger.domain.entity.AppConfig

class AdtraceAgent(
    private val appConfigDataStore: AppConfigRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val appConfigCache: AppConfigCache,
) {
    private var initialized: Boolean = false
    val isInitialized: Boolean
        get() = initialized

    /**
     * Suspends until AdTrace is started or the config flow ends, because execute collects the flow
     * inline.
     */
    suspend fun initialize(application: Application, startupMarket: String?) {
        val cachedConfig = appConfigCache.latest()?.analyticsDto?.adtrace
        val currentConfig = appConfigDataStore.getCurrentAppConfig()?.analytics?.adtrace
        // A missing config or missing adtrace section counts as enabled here, so only an explicit
        // enable = false in either source blocks this early start.
        if (currentConfig?.enable != false && cachedConfig?.enable != false) {
            startAdtrace(application, currentConfig?.appToken, startupMarket)
        }
        execute(application, startupMarket)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun execute(application: Application, startupMarket: String?) {
        // Any exception from the flow or from starting is printed and swallowed, so initialize
        // returns normally.
        try {
            // Collects configs with adtrace enabled until one of them starts it, then stops
            // collecting. If the flow ends before that, nothing starts.
            AppConfigFlow(appConfigDataStore.appConfigFlow()).firstOrNull {
                println("Starting Adtrace from app config")
                startFromConfig(it, application, startupMarket)
                // Returning the flag keeps collecting while the start was skipped, for example for
                // user id 0, so a later enabled config retries.
                initialized
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun startAdtrace(application: Application, appToken: String?, startupMarket: String?) {
        // Guards against a second onCreate and a second registration of the lifecycle callbacks.
        if (initialized) return
        val userId = getUserIdUseCase.execute().orZero()
        // A null user id becomes 0 through orZero, so null, 0 and -1 all skip the start without
        // setting the flag.
        if (userId == -1 || userId == 0) return

        val config =
            AdTraceConfigBuilder.getConfig(application, appToken, startupMarket.orEmpty(), userId)

        AdTrace.onCreate(config)
        application.registerActivityLifecycleCallbacks(AdtraceLifecycleCallbacks)
        // Set last, so any early return leaves the agent retryable.
        initialized = true
    }

    private fun startFromConfig(appConfig: AppConfig, application: Application, startupMarket: String?) {
        val adtraceConfig = appConfig.analytics.adtrace
        if (adtraceConfig != null && adtraceConfig.enable) {
            val appToken = appConfig.analytics.adtrace?.appToken
            startAdtrace(application, appToken, startupMarket)
        }
    }

    private class AppConfigFlow(
        private val upstream: Flow<AppConfig>,
    ) : Flow<AppConfig> {
        override suspend fun collect(collector: FlowCollector<AppConfig>) {
            upstream.collect(FilteringCollector(collector))
        }

        private class FilteringCollector(
            private val downstream: FlowCollector<AppConfig>,
        ) : FlowCollector<AppConfig> {
            override suspend fun emit(value: AppConfig) {
                // A null adtrace section or enable = false drops the config without emitting.
                if (value.analytics.adtrace?.enable == true) {
                    downstream.emit(value)
                }
            }
        }
    }
}
