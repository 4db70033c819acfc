/*
 * Holds one memory reading. toString prints the fields under the shorter labels total, free and
 * lowMemory.
 */
package ir.dorravo.sentry.device

data class MemoryInfoSnapshot(
    val totalMemory: Long?,
    val freeMemory: Long?,
    val lowMemory: Boolean?
) {
    override fun toString(): String =
        "MemoryInfo(total=$totalMemory, free=$freeMemory, lowMemory=$lowMemory)"
}
