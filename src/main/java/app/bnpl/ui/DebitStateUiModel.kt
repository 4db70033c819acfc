/*
 * Pairs a balance with an optional direct-debit state, which is null when absent.
 */
package app.bnpl.ui

data class DebitStateUiModel(
    val balance: Long,
    val directDebitConfig: DirectDebitStateUiModel?
)
