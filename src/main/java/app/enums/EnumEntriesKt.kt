/*
 * Wraps an enum's constants array, given directly or returned by a provider lambda, as an
 * EnumEntries list.
 */
package app.enums

public fun <T : Enum<T>> enumEntries(): EnumEntries<T> {
    throw NotImplementedError()
}

internal inline fun <E : Enum<E>> enumEntries(entriesProvider: () -> Array<E>): EnumEntries<E> =
    EnumEntriesList(entriesProvider())

public inline fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
