/*
 * Retrofit service with two suspend-style calls: a POST that sends a BlockPaymentSource as the
 * request body, and a GET with no arguments. Each takes a Continuation and returns Object, and the
 * caller resumes with an ApiResponse wrapping the matching DTO.
 */
package app.block.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.block.BlockPaymentSource;
import taxi.tap30.passenger.feature.block.api.BlockPaymentResponseDto;
import taxi.tap30.passenger.feature.block.api.BlockStateResponseDto;

public interface BlockApi {
   @POST("v2.1/block/payment")
   Object blockPaymentInfo(@Body BlockPaymentSource source, Continuation<? super ApiResponse<BlockPaymentResponseDto>> continuation);

   @GET("v2.1/block/state")
   Object getBlockState(Continuation<? super ApiResponse<BlockStateResponseDto>> continuation);
}
