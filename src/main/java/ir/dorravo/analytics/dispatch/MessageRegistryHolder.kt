/*
 * Wraps one MessageRegistry in a class with a single read-only property.
 */
package ir.dorravo.analytics.dispatch

import ir.dorravo.internal.messaging.message.MessageRegistry

internal class MessageRegistryHolder(val messageRegistry: MessageRegistry)
