/*
 * Converts a contract DTO into the domain contract, passing its status and auto-charge through the
 * converters below and in the auto-charge file.
 */
package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.BazaarPayContract
import taxi.tap30.passenger.domain.entity.BazaarPayContractStatus

fun BazaarPayContractDto.toContract() =
    BazaarPayContract(userId, status.toStatus(), autoCharge.toAutoCharge())

fun BazaarPayContractStatusDto.toStatus(): BazaarPayContractStatus {
    // This when is used as a return value and has no else branch, so the compiler requires a
    // branch for every DTO status.
    return when(this) {
        BazaarPayContractStatusDto.Active -> BazaarPayContractStatus.Active
        BazaarPayContractStatusDto.Expired -> BazaarPayContractStatus.Expired
        BazaarPayContractStatusDto.Inactive -> BazaarPayContractStatus.Active
    }
}
