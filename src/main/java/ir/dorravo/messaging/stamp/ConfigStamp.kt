/*
 * Produces a stamp holding only the current time in milliseconds, recomputed on each
 * serialization.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.utils.common.nowMillis

internal object ConfigStamp : DynamicStamp() {
    override val type = ParcelStampType.CONFIG_STAMP
    override fun collectStampData(): Map<String, Any?> = mapOf("timestamp" to nowMillis())
}
