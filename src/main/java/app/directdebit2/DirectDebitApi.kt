package app.directdebit2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.DirectDebitSettingDto
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.InitiateContractRequestDto
import taxi.sollafen.passenger.feature.directdebitredesign.api.dto.InitiateContractResponseDto

interface DirectDebitApi {
    /**
     * The path is relative to the Retrofit base URL. The suspend result arrives through the
     * continuation.
     */
    @GET("v3/directDebit/setting")
    suspend fun getSetting(): DirectDebitSettingDto

    /**
     * The request DTO is sent as the body, serialized by the configured converter.
     */
    @POST("v3/directDebit/contract/initiate")
    suspend fun initiateContract(@Body initiateContractRequestDto: InitiateContractRequestDto): InitiateContractResponseDto
}
