/*
 * A process-wide singleton that forwards every call to one private InterceptorStore, so all
 * callers share one interceptor set and one default interceptor.
 */
package app.debug2

object InterceptorRegistry {

    private val store = InterceptorStore()

    fun addInterceptors(vararg interceptors: DebugCommand) = store.addInterceptors(*interceptors)

    val interceptors: List<DebugCommand>
        get() = store.interceptors

    fun removeInterceptors(vararg interceptors: DebugCommand) = store.removeInterceptors(*interceptors)

    fun getInterceptors(command: String) = store.getInterceptors(command)
    var defaultInterceptor
        get() = store.defaultInterceptor
        set(value) {
            store.defaultInterceptor = value
        }
}
