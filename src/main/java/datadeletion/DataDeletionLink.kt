/*
 * Wraps a single link string as an immutable data class value.
 */
package datadeletion

data class DataDeletionLink(
    val link: String
)
