/*
 * Wraps a search id string in an inline value class, typed apart from plain strings.
 */
package search.mapper

@JvmInline
value class SearchId(val id: String)
