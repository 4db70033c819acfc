/*
 * One display-ready credit-history entry, with the amount unsigned and its direction flagged.
 */
package app.credithistory

data class CreditHistoryData(
    val id: Long,
    val title: String,
    val date: String,
    val amount: Int,
    val currency: String,
    val isDepoosit: Boolean
)
