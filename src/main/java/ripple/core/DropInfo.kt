/*
 * Holds how many events were dropped together and the single DropReason they share.
 */
package ripple.core

data class DropInfo(
    val eventCount: Int,
    val reason: DropReason,
)
