/*
 * An external wallet's id, display name, icon, numeric balance and preformatted balance text.
 */
package taxi.tap30.passenger.domain.entity

data class ExternalWallet(
    val walletId: String,
    val walletName: String,
    val walletIcon: String,
    val balance: Long,
    val balanceText: String
)
