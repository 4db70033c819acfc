/*
 * Holds one MessageRegistry reference, exposed read-only as messageRegistry.
 */
package ir.dorravo.messaging.registry

import ir.dorravo.internal.messaging.message.MessageRegistry

class MessageRegistryHolder(val messageRegistry: MessageRegistry)
