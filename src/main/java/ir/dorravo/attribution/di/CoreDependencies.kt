/*
 * Bundles the last-interaction holder, message courier and config into one constructor-supplied
 * object that holds no logic.
 */
package ir.dorravo.attribution.di

import ir.dorravo.attribution.LastInteractionHolder
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.message.MessageCourier

internal class CoreDependencies
constructor(
    val lastInteractionHolder: LastInteractionHolder,
    val messageCourier: MessageCourier,
    val metrixConfig: MetrixConfig,
)
