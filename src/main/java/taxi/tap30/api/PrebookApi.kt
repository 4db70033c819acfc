package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrebookApi {
    @POST(value = "v2.1/preBooking")
    suspend fun submitPreBook(@Body() preBookRequestDto: PreBookRequestDto): ApiResponse<PreBookResponseDto>

    @GET(value = "v2.1/preBooking")
    suspend fun getPreBooks(): ApiResponse<PreBookingsResponseDto>

    /**
     * limit=1 and page=1 are fixed in the URL, and preBookingId is added as a further query. The
     * reply is a list type, not a single prebooking.
     */
    @GET(value = "v2.1/preBooking/search?limit=1&page=1")
    suspend fun getPrebookById(@Query(value = "preBookingId") preBookingId: String): ApiResponse<PreBookingsResponseDto>

    @DELETE(value = "v2.1/preBooking/{preBookingId}")
    suspend fun cancelPreBook(@Path(value = "preBookingId") preBookingId: String): ApiResponse<VoidDto>

    /**
     * Price estimation uses v2.2, while the other prebooking calls use v2.1.
     */
    @POST(value = "v2.2/preBooking/estimatePrice")
    suspend fun estimatePrice(@Body() estimatePrebookPriceRequestDto: EstimatePrebookPriceRequestDto): ApiResponse<EstimatePrebookPriceResponseDto>
}
