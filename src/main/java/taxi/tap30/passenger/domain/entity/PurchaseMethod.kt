package taxi.tap30.passenger.domain.entity

/**
 * The way a ride's fare is paid, as chosen on the payment screens.
 */
enum class PurchaseMethod {
    Cash,
    SollafenWallet,
    DirectDebit,
    BNPL,
    TaraIPG,
    IPG
}
