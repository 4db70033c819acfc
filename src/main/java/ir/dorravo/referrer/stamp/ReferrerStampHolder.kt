/*
 * Wraps a StampRegistry and exposes it as a read-only property.
 */
package ir.dorravo.referrer.stamp

import ir.dorravo.internal.messaging.stamp.StampRegistry

internal class ReferrerStampHolder(
    val stampRegistry: StampRegistry
)
