package app.koin.bridge

object KoinLookup {

    @JvmStatic
    fun getKoin() = v70.c_2.defaultContext().get()

    // Typed-ish wrapper (Java-friendly)
    @JvmStatic
    @JvmOverloads
    fun <T> get(
        clazz: Class<*>,
        qualifier: o70.a_2? = null,
        parameters: (() -> n70.a_2)? = null
    ): T {
        // T is not checked against clazz here.
        val kClass = clazz.kotlin
        return getKoin().get(kClass, qualifier, parameters)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getOrNull(
        clazz: Class<*>,
        qualifier: o70.a_2? = null,
        parameters: (() -> n70.a_2)? = null
    ): T? {
        val kClass = clazz.kotlin
        return getKoin().getOrNull(kClass, qualifier, parameters)
    }

    // Java convenience: inject
    @JvmStatic
    @JvmOverloads
    fun <T> inject(
        clazz: Class<*>,
        qualifier: o70.a_2? = null,
        parameters: (() -> n70.a_2)? = null
    ): Lazy<T> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Resolution runs once, on first access, then the value is cached.
            get<T>(clazz, qualifier, parameters)
        }

    /**
     * Unlike get, this yields null rather than failing when nothing resolves.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> injectOrNull(
        clazz: Class<*>,
        qualifier: o70.a_2? = null,
        parameters: (() -> n70.a_2)? = null
    ): Lazy<T?> =
        lazy {
            // Default lazy is also synchronized, and a null result stays cached.
            getOrNull<T>(clazz, qualifier, parameters)
        }
}
