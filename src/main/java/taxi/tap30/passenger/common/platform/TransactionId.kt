/*
 * Wraps a transaction id that Gson reads from the JSON "transactionId" key.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TransactionId(
    @SerializedName("transactionId") val id: String
) : Serializable
