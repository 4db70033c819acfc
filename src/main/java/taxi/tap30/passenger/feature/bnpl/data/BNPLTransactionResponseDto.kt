/*
 * Maps the JSON list creditHistories to creditItems, with one TransactionDto per credit history
 * entry.
 */
package taxi.tap30.passenger.feature.bnpl.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class BNPLTransactionResponseDto(
    @SerializedName("creditHistories") val creditItems: List<TransactionDto>,
)
