/*
 * Prebooking endpoints: submit one, list all, fetch one through search, cancel one by id, and
 * estimate a price on the v2.2 path; each is a Kotlin suspend call that returns an ApiResponse.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrebookApi {

    @POST(value = "v2.1/preBooking")
    Object submitPreBook(
            @Body() PreBookRequestDto preBookRequestDto,
            Continuation<? super ApiResponse<PreBookResponseDto>> $completion
    );

    @GET(value = "v2.1/preBooking")
    Object getPreBooks(
            Continuation<? super ApiResponse<PreBookingsResponseDto>> $completion
    );

    /**
     * Retrofit appends this query after the fixed ones, so the id p1 gives
     * v2.1/preBooking/search?limit=1&page=1&preBookingId=p1; the result has the same list type as
     * getPreBooks, so callers pick the entry out of it.
     */
    @GET(value = "v2.1/preBooking/search?limit=1&page=1")
    Object getPrebookById(
            @Query(value = "preBookingId") String preBookingId,
            Continuation<? super ApiResponse<PreBookingsResponseDto>> $completion
    );

    /**
     * Retrofit URL-encodes the id into the path segment.
     */
    @DELETE(value = "v2.1/preBooking/{preBookingId}")
    Object cancelPreBook(
            @Path(value = "preBookingId") String preBookingId,
            Continuation<? super ApiResponse<VoidDto>> $completion
    );

    @POST(value = "v2.2/preBooking/estimatePrice")
    Object estimatePrice(
            @Body() EstimatePrebookPriceRequestDto estimatePrebookPriceRequestDto,
            Continuation<? super ApiResponse<EstimatePrebookPriceResponseDto>> $completion
    );
}
