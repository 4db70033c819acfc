/*
 * Copies a Tara IPG contract's eligible and registered flags into TaraWalletInfo.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.api.TaraIpgContractDto
import taxi.tap30.passenger.domain.entity.TaraWalletInfo

fun TaraIpgContractDto.toTaraWalletInfo() = TaraWalletInfo(
    isEligible = isEligible,
    isRegistered = isRegistered
)
