/*
 * Sealed result that either carries a SollafenScreen destination or is the Unsupported object.
 */
package app.wallet

import taxi.tap30.passenger.domain.util.SollafenScreen

sealed interface ScreenSupport {
    data object Unsupported : ScreenSupport
    data class Supported(val destination: SollafenScreen) : ScreenSupport
}
