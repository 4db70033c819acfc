/*
 * Defines the Gson-mapped payloads for requests that edit a ride's destinations: adding a
 * destination, or changing the one at a given index. Each payload carries a location, two money
 * amounts and a status. Making the class sealed gives every payload a status, and Serializable
 * lets instances pass through Java serialization.
 */
package ir.sollafen.editridereview.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class EditRequestDto : Serializable {

    abstract val status: EditRequestStatusDto

    data class AddDestinationPayloadDto(
        @SerializedName("rideUId")
        val rideId: String,
        @SerializedName("location")
        val location: CoordinatesDto,
        @SerializedName("passengerShare")
        val passengerShare: Long,
        @SerializedName("discountAmount")
        val discountAmount: Long,
        @SerializedName("status")
        override val status: EditRequestStatusDto,
    ) : EditRequestDto()

    data class ChangeDestinationPayloadDto(
        @SerializedName("rideUId")
        val rideId: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("location")
        val location: CoordinatesDto,
        @SerializedName("passengerShare")
        val passengerShare: Long,
        @SerializedName("discountAmount")
        val discountAmount: Long,
        @SerializedName("status")
        override val status: EditRequestStatusDto,
    ) : EditRequestDto()

    data class CoordinatesDto(
        @SerializedName("shortAddress") val shortAddress: String,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
    ) : Serializable

    enum class EditRequestStatusDto {
        /**
         * Each constant is read from and written as the upper-case JSON string.
         */
        @SerializedName("CREATED")
        Created,

        @SerializedName("REJECTED")
        Rejected,

        @SerializedName("ACCEPTED")
        Accepted
    }
}
