/*
 * Produces random identifiers as strings.
 */
package ripple.core

import java.util.UUID

object UuidGenerator {
    /**
     * Each call returns a new random version 4 UUID in its standard 36-character hyphenated text
     * form.
     */
    fun generate(): String = UUID.randomUUID().toString()
}
