/*
 * Describes one ride as the API sends it in JSON: Gson fills each property from the key named in
 * its SerializedName annotation, and nested values come from other DTO and domain entity types.
 * The class only groups these values and adds no behaviour of its own. Callers must null-check the
 * properties whose types are nullable before using them.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.models.numbermask.CallConfigDto
import taxi.tap30.api.models.numbermask.MessagingConfigDto
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.RideChatConfigDto
import taxi.tap30.passenger.domain.entity.RideProvider
import taxi.tap30.passenger.domain.entity.RideServiceOptionsDto
import taxi.tap30.passenger.domain.entity.StatusDetails
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.WalkingConfigDto

/**
 * Gson matches each property by its annotation value, not by its Kotlin name. Renaming a property
 * therefore leaves parsing unchanged, but editing a SerializedName string changes which JSON key
 * is read. receiverInfo, uncertainPriceDto and disclaimer already read keys that differ from their
 * property names. As a data class, it gets equals, hashCode and copy over every constructor
 * property, and lists such as destinations and checkpoints compare element by element. The null
 * default on batchId applies when Kotlin code calls the constructor without that argument. Time
 * values come in two types: most use TimeEpoch, while arrivalTime and pickUpEndTime are plain
 * Long, so each needs its own conversion.
 */
data class RideDto(
    @SerializedName("id") val id: String,
    @SerializedName("batchId") val batchId: String? = null,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("status") val status: RideStatusDto,
    @SerializedName("assumedStatus") val assumedStatus: RideStatusDto?,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
    @SerializedName("chargedMethod") val chargedMethod: ChargedMethodDto?,
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("passengerPrice") val passengerPrice: Long,
    @SerializedName("fare") val fare: Long,
    @SerializedName("discountAmount") val discountAmount: Long,
    @SerializedName("numberOfPassengers") val numberOfPassengers: Int,
    @SerializedName("tags") val tags: List<RideTagDto>?,
    @SerializedName("driver") val driver: DriverDto?,
    @SerializedName("requestDescription") val requestDescription: String?,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("statusInfo") val statusInfo: StatusInfo?,
    @SerializedName("tippingInfo") val tippingInfo: TippingInfo?,
    @SerializedName("chatConfig") val chatConfig: RideChatConfigDto?,
    @SerializedName("code") val code: String?,
    @SerializedName("driverArrivalEstimation") val driverArrivalEstimation: Int?,
    @SerializedName("arrivalTime") val arrivalTime: Long?,
    @SerializedName("pickUpEndTime") val pickUpEndTime: Long?,
    @SerializedName("receiver") val receiverInfo: ReceiverInfo?,
    @SerializedName("arrivedAt") val arrivedAt: TimeEpoch?,
    @SerializedName("hasReturn") val hasReturn: Boolean?,
    @SerializedName("brateNorDisclaimer") val disclaimer: Disclaimer?,
    @SerializedName("uncertainPrice") val uncertainPriceDto: UncertainPriceDto?,
    @SerializedName("walletType") val walletType: WalletTypeDto?,
    @SerializedName("deliveryRequestDetails") val deliveryRequestDetails: DeliveryRequestDetailsDto?,
    @SerializedName("walkingConfig") val walkingConfig: WalkingConfigDto?,
    @SerializedName("requestExpiresAt") val requestExpiresAt: TimeEpoch,
    @SerializedName("showUpTimeCounterStartTime") val showUpTimeCounterStartTime: TimeEpoch?,
    @SerializedName("provider") val provider: RideProvider?,
    @SerializedName("statusDetails") val statusDetails: StatusDetails?,
    @SerializedName("checkpoints") val checkpoints: List<CheckPointDto>?,
    @SerializedName("nextCheckpointStep") val nextCheckpointStep: Int?,
    @SerializedName("rider") val rider: RiderDto?,
    @SerializedName("messagingConfig") val messagingConfig: MessagingConfigDto?,
    @SerializedName("callConfig") val callConfig: CallConfigDto?,
    @SerializedName("serviceOptions") val serviceOptions: RideServiceOptionsDto?,
    @SerializedName("bnplProvider") val bnplProvider: String?,
)
