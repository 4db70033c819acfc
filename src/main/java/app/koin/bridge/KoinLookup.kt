/*
 * Static lookups into the default Koin context for Java callers, converting each Class to a KClass
 * before resolving. get fails on a missing definition while getOrNull returns null; the inject
 * variants defer those same calls until the Lazy is first read.
 */
package app.koin.bridge

object KoinLookup {

    @JvmStatic
    fun getKoin() = org.koin.mp.KoinPlatformTools.defaultContext().get()

    // Typed-ish wrapper (Java-friendly)
    @JvmStatic
    @JvmOverloads
    fun <T> get(
        clazz: Class<*>,
        qualifier: org.koin.core.qualifier.Qualifier? = null,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null
    ): T {
        val kClass = clazz.kotlin
        return getKoin().get(kClass, qualifier, parameters)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getOrNull(
        clazz: Class<*>,
        qualifier: org.koin.core.qualifier.Qualifier? = null,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null
    ): T? {
        val kClass = clazz.kotlin
        return getKoin().getOrNull(kClass, qualifier, parameters)
    }

    // Java convenience: inject
    @JvmStatic
    @JvmOverloads
    fun <T> inject(
        clazz: Class<*>,
        qualifier: org.koin.core.qualifier.Qualifier? = null,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null
    ): Lazy<T> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Resolves once, under a lock, on first access; later reads return the cached
            // instance.
            get<T>(clazz, qualifier, parameters)
        }

    @JvmStatic
    @JvmOverloads
    fun <T> injectOrNull(
        clazz: Class<*>,
        qualifier: org.koin.core.qualifier.Qualifier? = null,
        parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null
    ): Lazy<T?> =
        lazy {
            // Default lazy is synchronized too, and a null result is cached, so a definition added
            // later is not seen.
            getOrNull<T>(clazz, qualifier, parameters)
        }
}
