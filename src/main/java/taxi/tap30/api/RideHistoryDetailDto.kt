/*
 * Holds one past ride's details as read from JSON, with Gson matching each property to its
 * SerializedName key. The ride nests a receipt, which nests line items, and all three classes
 * implement Serializable so a whole detail can go through Java serialization. Ride amounts are
 * Long numbers, while receipt items hold text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Only passengerRate, rider and cancellerRole are nullable; every other property is non-null.
 */
data class RideHistoryDetailDto(
    @SerializedName("id") val id: String,
    @SerializedName("origin") val origin: PlaceDto,
    @SerializedName("destinations") val destinations: List<PlaceDto>,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("createdAt") val createdAt: TimeEpoch,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("passengerRate") val passengerRate: Int?,
    @SerializedName("code") val code: String,
    @SerializedName("receipt") val receipt: ReceiptDto,
    @SerializedName("rider") val rider: RiderDto?,
    @SerializedName("cancellerRole") val cancellerRole: CancellerRoleDto?,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
    @SerializedName("discountAmount") val discountAmount: Long,
    @SerializedName("passengerShare") val passengerShare: Long,
    @SerializedName("tip") val tip: Long,
    @SerializedName("fare") val fare: Long
) : Serializable {

    /**
     * walletType defaults to null when a receipt is built in Kotlin without it.
     */
    data class ReceiptDto(
        @SerializedName("paymentMethod") val paymentMethod: PaymentMethodDto,
        @SerializedName("passengerShare") val passengerShare: ItemDto,
        @SerializedName("items") val items: List<ItemDto>,
        @SerializedName("walletType") val walletType: WalletTypeDto? = null
    ) : Serializable {
        /**
         * Value and unit stay strings, so they are shown as given, not computed.
         */
        data class ItemDto(
            @SerializedName("name") val name: String,
            @SerializedName("value") val value: String,
            @SerializedName("unit") val unit: String
        ) : Serializable
    }
}
