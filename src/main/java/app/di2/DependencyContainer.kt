/*
 * Supplies app-wide dependencies from an Application and a ServerConnection. The TLS config, HTTP
 * client provider and preferences data store are lazy, so each is built once on first use and then
 * reused. The HTTP client goes through that one provider, which reads the TLS config.
 */
package app.di2

import android.app.Application
import app.cache.actionlog.ActionLogDatabaseBuilderProvider
import app.cache.actionlog.DatabaseBuilderProvider
import app.cache.actionlog.DatabaseSize
import app.cache.actionlog.DatabaseSizeReaderImpl
import app.config6.ApplicationInfo as ApplicationInfo2
import app.config6.ServerConnection
import app.datastore.DataStoreCreator
import app.datastore.PreferencesDataStoreProvider
import io.ktor.client.HttpClient
import network.tls.HttpClientProvider
import network.tls.TlsCompatibilityConfig

internal class DependencyContainer(
    private val application: Application,
    private val serverConnection: ServerConnection,
) : AppDependencies {
    val tlsCompatibilityConfig: TlsCompatibilityConfig by lazy {
        serverConnection.tlsCompatibilityConfig
    }

    val androidHttpClientProvider: HttpClientProvider by lazy {
        HttpClientProvider(tlsCompatibilityConfig)
    }

    override val dataStoreCreator: DataStoreCreator by lazy {
        PreferencesDataStoreProvider(application)
    }

    /**
     * Builds a new provider on every call for the given application info; the action-log factories
     * do not cache.
     */
    override fun getActionLoggerDatabaseBuilder(applicationInfo: ApplicationInfo2): DatabaseBuilderProvider =
        ActionLogDatabaseBuilderProvider(application, applicationInfo)

    override fun getActionLoggerDatabaseHelper(applicationInfo: ApplicationInfo2): DatabaseSize =
        DatabaseSizeReaderImpl(application, applicationInfo)

    /**
     * Getter with no backing field, so every read asks the lazily built provider again.
     */
    override val httpClient: HttpClient
        get() = androidHttpClientProvider.httpClient
}
