/*
 * Holds one StampRegistry reference, exposed read-only as stampRegistry.
 */
package ir.dorravo.messaging.registry

import ir.dorravo.internal.messaging.stamp.StampRegistry

class StampRegistryHolder(val stampRegistry: StampRegistry)
