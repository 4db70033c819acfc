package app.di2

import app.cache.actionlog.DatabaseBuilderProvider
import app.cache.actionlog.DatabaseSize
import app.config6.ApplicationInfo as ApplicationInfo2
import app.datastore.DataStoreCreator
import io.ktor.client.HttpClient

/**
 * What the platform gives the shared components: data stores, the action-log database and the
 * HTTP client.
 */
internal interface AppDependencies {
    val dataStoreCreator: DataStoreCreator

    fun getActionLoggerDatabaseBuilder(applicationInfo: ApplicationInfo2): DatabaseBuilderProvider

    fun getActionLoggerDatabaseHelper(applicationInfo: ApplicationInfo2): DatabaseSize

    val httpClient: HttpClient
}
