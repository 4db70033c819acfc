/*
 * Wraps an optional contract; a null contract gives hasAutoCharge false and
 * isGallaRoDirectDebitUser true.
 */
package taxi.tap30.passenger.domain.entity

data class DirectDebitUserData(
    val contract: SollafenDirectDebit?,
) {
    val hasAutoCharge: Boolean = contract?.hasAutoCharge ?: false

    val isGallaRoDirectDebitUser: Boolean = !hasAutoCharge
}
