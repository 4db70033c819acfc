/*
 * Gives API clients a suspend source of header data and leaves Wire service lookup to subclasses.
 */
package api

import app.headers.HeaderDataProvider
import com.squareup.wire.Service
import kotlin.reflect.KClass

abstract class BaseApiClient(private val headerDataProvider: HeaderDataProvider) {
    suspend fun addUserDataHeader(): Map<String, String> {
        return headerDataProvider.getHeaderData()
    }

    /**
     * Subclasses return an instance of the Wire service type given by serviceClass.
     */
    abstract fun <T : Service> getService(serviceClass: KClass<T>): T
}
