/*
 * Caches one exception factory per exception class, built by ConstructorFactories.constructorFor;
 * ClassValue computes it lazily on the first get for a class and then reuses it.
 */
package coroutineutils

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
internal object ExceptionCtorCache: ExceptionMapper() {

    private val cache: ClassValue<(Throwable?) -> Throwable?> =
        object : ClassValue<(Throwable?) -> Throwable?>() {
            override fun computeValue(type: Class<*>?): (Throwable?) -> Throwable? {
                @Suppress("UNCHECKED_CAST")
                return ConstructorFactories.constructorFor(type as Class<out Throwable>)
            }
        }

    override operator fun get(cls: Class<out Throwable>): (originalException: Throwable?) -> Throwable? {
        return cache[cls]
    }
}
