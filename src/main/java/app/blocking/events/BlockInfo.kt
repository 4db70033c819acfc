/*
 * Immutable value: blocked flag, ServiceMode action, button enablement, optional hint.
 */
package app.blocking.events

import app.state3.ServiceMode

data class BlockInfo(
    val isBlocked: Boolean,
    val blockAction: ServiceMode,
    val increaseAmountButtonEnable: Boolean,
    val hint: String?
)
