/*
 * Converts the UI transaction filter into the API string, which is the filter value of the
 * matching PaymentFilter entry.
 */
package payment3

import app.payment.wallet.TransactionFilter

fun TransactionFilter.toTransactionFilterDto(): String = when (this) {
    TransactionFilter.All -> PaymentFilter.All.filter
    TransactionFilter.Debit -> PaymentFilter.Debit.filter
    TransactionFilter.Credit -> PaymentFilter.Credit.filter
}
