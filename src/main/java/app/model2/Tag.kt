/*
 * Wraps a single tag string as an immutable value with structural equality.
 */
package app.model2

data class Tag(val tag: String)
