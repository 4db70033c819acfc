package designsystem.tools

import androidx.compose.runtime.Immutable

/**
 * Wraps a value that Compose cannot prove stable (a list, a plain data class) so that a composable
 * taking it can still be skipped when an equal value comes again.
 */
@Immutable
data class AlphaArrayHolder<T>(val value: T)

/** Wraps the receiver in an [AlphaArrayHolder]. */
fun <T> T.stable(): AlphaArrayHolder<T> = AlphaArrayHolder(this)

/** Wraps [value] in an [AlphaArrayHolder]. */
@JvmName("stableOf")
fun <T> stable(value: T): AlphaArrayHolder<T> = AlphaArrayHolder(value)
