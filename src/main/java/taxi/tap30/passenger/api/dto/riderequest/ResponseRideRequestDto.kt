/*
 * Describes a ride request as it comes back in JSON. Gson's SerializedName annotations map each
 * key to the property of the same name. One instance sits inside RideRequestResponseWrapperDto
 * under rideRequest. The place, status, payment, rider and tag types it nests come from the api
 * and domain packages.
 */
package taxi.tap30.passenger.api.dto.riderequest

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.Disclaimer
import taxi.tap30.api.PaymentMethodDto
import taxi.tap30.api.PlaceDto
import taxi.tap30.api.RideStatusDto
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.RiderDto
import taxi.tap30.api.WalletTypeDto
import taxi.tap30.passenger.domain.entity.StatusDetails
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Only batchId, walletType, code, brateNorDisclaimer, rider and tags are nullable with a null
 * default. Every other field, including statusDetails, requestExpiresAt and serviceOptions, is
 * declared non-null. passengerShare and fare are Long, while discount and waitingTime are Int.
 */
data class ResponseRideRequestDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("batchId")
    val batchId: String? = null,
    @SerializedName("service")
    val service: String,
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("requestTime")
    val requestTime: TimeEpoch,
    @SerializedName("status")
    val status: RideStatusDto,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodDto,
    @SerializedName("walletType")
    val walletType: WalletTypeDto? = null,
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("fare")
    val fare: Long,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("brateNorDisclaimer")
    val brateNorDisclaimer: Disclaimer? = null,
    @SerializedName("rider")
    val rider: RiderDto? = null,
    @SerializedName("statusDetails")
    val statusDetails :StatusDetails,
    @SerializedName("requestExpiresAt")
    val requestExpiresAt: TimeEpoch,
    @SerializedName("serviceOptions")
    val serviceOptions:RideResponseServiceOptionsDto,
    @SerializedName("tags")
    val tags: List<RideTagDto>? = null,
)
