/*
 * Default ignored-type set, exposed read-only, holding only InputStream::class.
 */
package app.contentnegotiation

import java.io.InputStream
import kotlin.reflect.KClass

val defaultIgnoredTypes: Set<KClass<*>> = mutableSetOf(
    InputStream::class,
)
