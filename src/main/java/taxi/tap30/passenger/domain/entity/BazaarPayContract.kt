/*
 * Links a user id and a contract status to that user's auto-charge tier settings.
 */
package taxi.tap30.passenger.domain.entity

data class BazaarPayContract(
    val userId: Int,
    val status: BazaarPayContractStatus,
    val autoCharge: BazaarPayAutoCharge
)
