package app.ktor.logging

import z70.a_2
import z70.b_2

/**
 * Returns the logger that b_2 gives for the name, typed as a_2.
 */
fun KtorSimpleLogger(name: String): a_2 {
    val logger = b_2.getLogger(name)
    return logger
}
