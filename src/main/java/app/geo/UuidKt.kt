/*
 * Produces a random version-4 UUID as its standard hyphenated string.
 */
package app.geo

import java.util.UUID

fun randomUUID(): String = UUID.randomUUID().toString()
