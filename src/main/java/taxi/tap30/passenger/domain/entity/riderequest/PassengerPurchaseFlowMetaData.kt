/*
 * Holds the times at which steps of a passenger's ride purchase flow happened, serialized by Gson
 * under the annotated names.
 */
package taxi.tap30.passenger.domain.entity.riderequest

import com.google.gson.annotations.SerializedName

data class PassengerPurchaseFlowMetaData(
    @SerializedName("cabSelectedAt")
    val cabSelectedAt: Long,
    @SerializedName("originSelectedAt")
    val originSelectedAt: Long? = null,
    @SerializedName("destinationSelectedAt")
    val destinationSelectedAt: Long? = null,
    @SerializedName("dalraToSelectedAt")
    val dalraToSelectedAt: Long? = null
)
