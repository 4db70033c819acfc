/*
 * Holds one memory snapshot; each field is nullable for when a value is unknown.
 */
package ir.dorravo.internal.sentry

data class MemoryInfo(
    val total: Long?,
    val free: Long?,
    val lowMemory: Boolean?
)
