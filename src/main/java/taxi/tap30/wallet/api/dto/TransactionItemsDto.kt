/*
 * Gson wrapper reading the creditHistories array into the transactions list.
 */
package taxi.tap30.wallet.api.dto

import com.google.gson.annotations.SerializedName

data class TransactionItemsDto(
    @SerializedName("creditHistories") val transactions: List<TransactionItemDto>,
)
