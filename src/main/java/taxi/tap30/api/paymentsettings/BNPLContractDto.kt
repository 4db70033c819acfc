package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Remote data class presenting bnpl active contract of passenger.
 *
 * @property ssn [String].
 * @property userId [Int].
 * @property isEligible [Boolean].
 * @property contract [ContractDto].
 * @property nextContractThreshold [Long].
 * @property promotion [BnplPromotionDto]
 * @property providerDetails [taxi.tap30.api.paymentsettings.ContractDto.DetailsDto]
 */
data class BNPLContractDto(
    @SerializedName("ssn") val ssn: String,
    @SerializedName(value = "userId", alternate = ["user_id"]) val userId: Int,
    @SerializedName(value = "isEligible", alternate = ["is_eligible"]) val isEligible: Boolean,
    @SerializedName("contract") val contract: ContractDto?,
    @SerializedName(value = "nextContractThreshold", alternate = ["next_contract_threshold"]) val nextContractThreshold: Long?,
    @SerializedName("promotion") val promotion: BnplPromotionDto? = null,
    @SerializedName(value = "providerDetails", alternate = ["provider_details"]) val providerDetails: ContractDto.DetailsDto? = null,
    @SerializedName(value = "registrationPromotion", alternate = ["registration_promotion"]) val registrationPromotion: RegistrationPromotion? = null,
) {

    /**
     * Registration offer sent with the contract; it stays null when the response omits it. Like
     * the other fields, each key is read from either its camelCase or snake_case spelling, but
     * Gson writes only the camelCase name when serializing.
     */
    data class RegistrationPromotion(
        @SerializedName(value = "maxAmount", alternate = ["max_amount"]) val maxAmount: Long,
        @SerializedName(value = "redirectUrl", alternate = ["redirect_url"]) val redirectUrl: String
    )
}
