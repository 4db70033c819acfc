package ir.dorravo.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of the SDK's initialized components (Metrix, Analytics, Deeplink ...). Each component
 * registers itself under its name and id once its initialization succeeds; callers look it up by
 * type and get null when it is absent (not initialized, or initialization failed).
 */
object MetrixInternals {
    const val METRIX = "Metrix"
    const val ANALYTICS = "Analytics"
    const val DEEPLINK = "Deeplink"

    /** When true the SDK runs for development: missing-component errors are not logged. */
    @Volatile
    var developerMode: Boolean = false

    /** The application id given at initialization; null until then. */
    @Volatile
    var appId: String? = null

    private val components = ConcurrentHashMap<String, Any>()
    private val componentIds = ConcurrentHashMap<String, String>()

    fun registerComponent(name: String, component: Any, id: String? = null) {
        components[name] = component
        if (id != null) componentIds[name] = id
    }

    fun unregisterComponent(name: String) {
        components.remove(name)
        componentIds.remove(name)
    }

    fun isComponentRegistered(name: String): Boolean = components.containsKey(name)

    fun <T> getComponent(klass: Class<T>): T? =
        components.values.firstOrNull { klass.isInstance(it) }?.let { klass.cast(it) }

    fun getComponent(name: String): Any? = components[name]

    /** The id of each registered component, by component name. */
    fun getComponentIdsByName(): Map<String, String> = HashMap(componentIds)
}
