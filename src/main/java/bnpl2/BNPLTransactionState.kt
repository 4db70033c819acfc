/*
 * Immutable value pairing a sufficiency flag with one of three statuses and a message.
 */
package bnpl2

data class BNPLTransactionState(
    val hasSufficient: Boolean,
    val bnplTransactionStatus: BnplTransactionStatus,
    val bnplTransactionMessage: String
){
    enum class BnplTransactionStatus{
        Success,
        Pending,
        Failed
    }
}
