package app.collections

import kotlinx.collections.immutable.ImmutableList

/**
 * A list that Compose treats as stable: the immutable list the UI models are built with
 * (persistentListOf / toImmutableList).
 */
typealias StableList<T> = ImmutableList<T>
