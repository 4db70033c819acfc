/*
 * Holds one ride as decoded from JSON by Gson, with each constructor property bound to its key
 * through @SerializedName, plus one derived flag and a constant service key. The class is
 * Serializable and marked @Stable for Compose, so instances are treated as immutable values
 * compared by data-class equality.
 */
package taxi.tap30.passenger.domain.entity

import androidx.compose.runtime.Stable
import app.view.util.isNotNull
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@Stable
data class Ride(
  @SerializedName("id") val id: RideId,
  @SerializedName("batchId") val batchId: String? = null,
  @SerializedName("origin") val origin: Place,
  @SerializedName("destinations") val destinations: List<Place>,
  @SerializedName("createdAt") val createdAt: TimeEpoch,
  @SerializedName("status") val status: RideStatus,
  @SerializedName("assumedStatus") val assumedStatus: RideStatus?,
  @SerializedName("waitingTime") val waitingTime: Int,
  @SerializedName("paymentMethod") val paymentMethod: PaymentMethod,
  @SerializedName("chargedMethod") val chargedMethod: ChargedMethod?,
  @SerializedName("walletType") val walletType: WalletType?,
  @SerializedName("passengerShare") val passengerShare: Long,
  @SerializedName("passengerPrice") val passengerPrice: Long,
  @SerializedName("fare") val fare: Long,
  @SerializedName("discountAmount") val discountAmount: Long,
  @SerializedName("numberOfPassengers") val numberOfPassengers: Int,
  @SerializedName("tags") val tags: List<RideTag>?,
  @SerializedName("driver") val driver: Driver?,
  @SerializedName("requestDescription") val requestDescription: String?,
  @SerializedName("serviceKey") val serviceKey: String,
  @SerializedName("statusInfo") val statusInfo: StatusInfo?,
  @SerializedName("tippingInfo") val tippingInfo: TippingInfo?,
  @SerializedName("chatConfig") val chatConfig: RideChatConfig,
  @SerializedName("code") val code: String?,
  @SerializedName("pickUpEndTime") val pickUpEndTime: Long?,
  @SerializedName("receiver") val receiverInfo: ReceiverInfo?,
  @SerializedName("arrivedAt") val arrivedAt: TimeEpoch?,
  @SerializedName("hasReturn") val hasReturn: Boolean,
  @SerializedName("brateNorDisclaimer") val disclaimerRidePrice: DisclaimerRidePrice?,
  @SerializedName("uncertainPrice") val unCertainPrice: UncertainPrice?,
  @SerializedName("deliveryRequestDetails") val deliveryRequestDetails: DeliveryRequestDetailsDto?,
  @SerializedName("walkingConfig") val walkingConfig: WalkingConfig?,
  @SerializedName("requestExpiresAt") val requestExpiresAt: TimeEpoch,
  @SerializedName("showUpTimeCounterStartTime") val showUpTimeCounterStartTime: TimeEpoch?,
  @SerializedName("provider") val provider: RideProvider?,
  @SerializedName("statusDetails") val statusDetails: StatusDetails?,
  @SerializedName("checkpoints") val checkpoints: List<CheckPoint>?,
  @SerializedName("location") val location: RideLocation?,
  @SerializedName("rider") val rider: Rider?,
  @SerializedName("messagingType") val messagingType: RideMessagingType,
  @SerializedName("callType") val callType: DriverCallType,
  @SerializedName("silentMode") val silentMode: Boolean?,
  @SerializedName("needTrunk") val needTrunk: Boolean?,
  @SerializedName("bnplProvider") val bnplProvider: String?,
) : Serializable {
  // Computed on each access from whether rider is non-null, so copies and parsed instances agree with
  // rider. As a body property it stays out of equals, hashCode, toString and componentN.
  val isForOthers get() = rider.isNotNull()

  companion object {
    // Being const, the string is copied into each caller at compile time, so changing it requires
    // recompiling the code that uses it.
    const val lineServiceKey = "LINE"
  }
}
