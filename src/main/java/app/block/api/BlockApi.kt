package app.block.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.api.BlockPaymentResponseDto
import taxi.tap30.passenger.feature.block.api.BlockStateResponseDto

/**
 * Both paths are relative and carry the v2.1 prefix, so the Retrofit base URL supplies the host.
 */
interface BlockApi {
    @POST("v2.1/block/payment")
    suspend fun blockPaymentInfo(@Body source: BlockPaymentSource): ApiResponse<BlockPaymentResponseDto>

    @GET("v2.1/block/state")
    suspend fun getBlockState(): ApiResponse<BlockStateResponseDto>
}
