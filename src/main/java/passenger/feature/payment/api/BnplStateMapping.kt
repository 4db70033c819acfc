/*
 * Turns the transfer object into the domain transaction state, or returns null if any field is
 * absent.
 */
package passenger.feature.payment.api

import bnpl2.BNPLTransactionState as BnplTransactionState

fun BNPLTransactionStateDto.toBNPLTransactionState(): BnplTransactionState? {
    // Copying the fields into locals lets Kotlin smart-cast them to non-null after the check.
    val hasSufficientValue = hasSufficient
    val bnplStatusValue = bnplTransactionStatus
    val bnplTransactionMessageValue = bnplTransactionMessage

    // One missing field, such as a null message, discards the whole result.
    return if (hasSufficientValue != null && bnplStatusValue != null && bnplTransactionMessageValue != null) {
        BnplTransactionState(
            hasSufficient = hasSufficientValue,
            bnplTransactionStatus = when (bnplStatusValue) {
                // There is no else branch, so a new StateDto constant needs its own branch here.
                BNPLTransactionStateDto.StateDto.Success -> BnplTransactionState.BnplTransactionStatus.Success
                BNPLTransactionStateDto.StateDto.Pending -> BnplTransactionState.BnplTransactionStatus.Pending
                BNPLTransactionStateDto.StateDto.Failed -> BnplTransactionState.BnplTransactionStatus.Failed
            },
            bnplTransactionMessage = bnplTransactionMessageValue
        )
    } else {
        null
    }
}
