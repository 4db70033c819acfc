/*
 * Immutable holder of one integer, bufferSize, with data-class equality.
 */
package ripple.core

public data class EnqueueInfo(val bufferSize: Int)
