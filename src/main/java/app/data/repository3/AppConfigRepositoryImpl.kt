/*
 * Keeps the latest app config in one in-memory state flow; setAppConfig writes it, and readers
 * take it either as a flow or as a one-off snapshot.
 */
package app.data.repository3

import app.config8.AppConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.AppConfig

class AppConfigRepositoryImpl : AppConfigRepository {
    private val appConfigState = MutableStateFlow<AppConfig?>(null)
    override fun appConfigFlow(): Flow<AppConfig> {
        // Collectors get nothing until the first setAppConfig, then the current value and each
        // later distinct one.
        return appConfigState.filterNotNull()
    }

    // Null until an app config has been set
    @Deprecated("Always use the flow one: appConfigFlow() and try to be reactive to it")
    override fun getCurrentAppConfig(): AppConfig? {
        return appConfigState.value
    }

    override fun setAppConfig(appConfig: AppConfig) {
        appConfigState.value = appConfig
    }
}
