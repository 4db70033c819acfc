package app.collections

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * A set that Compose treats as stable: the immutable set the UI state is built with.
 */
fun <T> stableSetOf(vararg elements: T): ImmutableSet<T> = persistentSetOf(*elements)
