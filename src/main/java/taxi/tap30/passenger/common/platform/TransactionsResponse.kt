/*
 * Gson model of a JSON response that holds a "transactions" list of Transaction.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName

data class TransactionsResponse(
    @SerializedName("transactions") val transactions: List<Transaction>
)
