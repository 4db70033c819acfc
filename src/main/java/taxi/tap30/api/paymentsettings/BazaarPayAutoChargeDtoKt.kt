/*
 * Converts auto-charge DTOs into domain tiers, turning each tier's nullable flags into definite
 * values.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.BazaarPayAutoCharge
import taxi.tap30.passenger.domain.entity.BazaarPayTier
import taxi.tap30.passenger.domain.entity.TierState

fun BazaarPayAutoChargeDto.toAutoCharge() =
    BazaarPayAutoCharge(transactionTires.map { it.toTier() })

fun BazaarPayTierDto.toTier() =
    BazaarPayTier(value, if (isSelected == true) TierState.Selected else TierState.UnSelected, isPreferred?:false)
