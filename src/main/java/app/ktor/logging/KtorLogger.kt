/*
 * Returns the SLF4J logger registered under the given name.
 */
package app.ktor.logging

import org.slf4j.Logger as a_2
import org.slf4j.LoggerFactory as b_2

fun KtorSimpleLogger(name: String): a_2 {
    val logger = b_2.getLogger(name)
    return logger
}
