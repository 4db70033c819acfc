package app.config4

import app.config8.AppConfigRepository
import app.config5.toAppConfig
import appconfig.AppConfigCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppConfig

/**
 * Selects values from the app configuration, reading the in-memory config first and
 * falling back to the latest one in [appConfigCache].
 */
class AppConfigSelectorUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val appConfigCache: AppConfigCache
) {

    /**
     * Returns the current app configuration, or the latest cached one, or null if there is none.
     */
    fun resolveAppConfig(): AppConfig? {
        // The in-memory config always wins; the cache is read and mapped only when no current
        // config exists.
        return appConfigDataStore.currentAppConfig
            ?: appConfigCache.latest()
                ?.toAppConfig()
    }

    /**
     * Selects the relevant slice from app configuration state.
     */
    fun <T> flow(selector: (AppConfig) -> T): Flow<T> =
        MappedAppConfigFlow(appConfigDataStore.appConfigFlow(), selector)

    /**
     * Applies [selector] to the current app configuration, or returns null if there is none.
     */
    operator fun <T> invoke(selector: (AppConfig) -> T): T? = resolveAppConfig()?.let(selector)

    /**
     * Emits one selected value per upstream config, in order and without buffering; equal
     * consecutive slices are not filtered out.
     */
    private class MappedAppConfigFlow<T>(
        private val source: Flow<AppConfig>,
        private val selector: (AppConfig) -> T
    ) : Flow<T> {
        /**
         * Collects the selected slice from app configuration state.
         */
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(MappingFlowCollector(collector, selector))
        }

        private class MappingFlowCollector<T>(
            private val downstream: FlowCollector<T>,
            private val transform: (AppConfig) -> T
        ) : FlowCollector<AppConfig> {
            /**
             * Emits the selected slice from app configuration state.
             */
            override suspend fun emit(value: AppConfig) {
                // An exception thrown by the selector reaches the collector and ends collection.
                downstream.emit(transform(value))
            }
        }
    }
}
