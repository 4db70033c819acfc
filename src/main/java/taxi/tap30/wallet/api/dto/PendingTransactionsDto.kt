/*
 * Gson wrapper reading the transactions array into a list of pending transaction models.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class PendingTransactionsDto(
    @SerializedName("transactions") val transactions: List<PendingTransactionDto>,
)
