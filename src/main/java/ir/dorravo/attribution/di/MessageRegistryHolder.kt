/*
 * Wraps one MessageRegistry so it can be passed as a single dependency.
 */
package ir.dorravo.attribution.di

import ir.dorravo.internal.messaging.message.MessageRegistry

class MessageRegistryHolder
constructor(val messageRegistry: MessageRegistry)
