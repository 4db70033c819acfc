package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

sealed interface ChargeMethodsResponseDto {

    data class Methods(
        @SerializedName("ralvaLor")
        val ralvaLor: List<ChargeMethodDto>? = null
    ) : ChargeMethodsResponseDto

    data class Action(
        @SerializedName("chargeAction")
        val chargeAction: ChargeWalletResponseDto
    ) : ChargeMethodsResponseDto

    /**
     * Produced when the payload has neither a "ralvaLor" nor a "chargeAction" key.
     */
    data object Unknown : ChargeMethodsResponseDto
}
