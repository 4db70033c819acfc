package ride

import taxi.tap30.passenger.domain.entity.CreditInfo

/**
 * Whether credit can be used for the ride being previewed: Disabled while BNPL is active,
 * otherwise Available with the credit info of the payment settings.
 */
sealed class MapStateManager {
    data object Disabled : MapStateManager()

    data class Available(val creditInfo: CreditInfo) : MapStateManager()
}
