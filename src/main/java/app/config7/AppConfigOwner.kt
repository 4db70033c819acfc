/*
 * Keeps the app's current Configuration in a state flow, seeded from the context's resources and
 * replaced whenever the registered callbacks report a change. config() exposes that flow, and
 * language() maps it through toLocale to the primary locale's language code. The flow is assigned
 * in init before the callbacks are registered, so a change never reaches an uninitialized
 * property.
 */
package app.config7

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class AppConfigOwner(context: Context) {

    private val configCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // A StateFlow skips emitting when the new Configuration equals the current one.
            appConfigFlow.value = newConfig
        }

        override fun onLowMemory() = Unit
    }

    private lateinit var appConfigFlow: MutableStateFlow<Configuration>

    fun config(): Flow<Configuration> {
        return appConfigFlow
    }

    /**
     * Because of distinctUntilChanged, a change that keeps the language, such as "en" followed by
     * "en" after a rotation, emits nothing.
     */
    fun language(): Flow<String> {
        return config()
            .let { LanguageFlow(it, this) }
            .distinctUntilChanged()
    }

    fun toLocale(configuration: Configuration): Locale {
        // From API 24 the first entry of the locale list is used; older versions fall back to the
        // single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
    }

    init {
        val configuration = context.resources.configuration
        appConfigFlow = MutableStateFlow(configuration)
        context.registerComponentCallbacks(configCallbacks)
    }

    // Maps each configuration to the language code of its primary locale.
    private class LanguageFlow(
        private val source: Flow<Configuration>,
        private val configOwner: AppConfigOwner
    ) : Flow<String> {
        /**
         * Each collection wraps its own downstream collector, so the mapping runs separately for
         * every collector.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            val transformedCollector = LanguageCollector(collector, configOwner)
            source.collect(transformedCollector)
        }

        private class LanguageCollector(
            private val downstream: FlowCollector<String>,
            private val configOwner: AppConfigOwner
        ) : FlowCollector<Configuration> {
            override suspend fun emit(value: Configuration) {
                val language = configOwner
                    .toLocale(value)
                    .language

                downstream.emit(language)
            }
        }
    }
}
