/*
 * Hint endpoints under v2.1/support/tutorial/hint: fetch the hints, report viewed hints in a POST
 * body, and mark one hint key fulfilled.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface HintApi {

    @GET(value = "v2.1/support/tutorial/hint")
    Object getHints(
            Continuation<? super ApiResponse<GetHintsDto>> $completion
    );

    @POST(value = "v2.1/support/tutorial/hint/view")
    Object viewHints(
            @Body() ViewHintsRequest viewHintsRequest,
            Continuation<? super ApiResponse<VoidDto>> $completion
    );

    /**
     * Retrofit URL-encodes the key into the path segment, so the key a b is sent as
     * hint/a%20b/fulfill.
     */
    @PUT(value = "v2.1/support/tutorial/hint/{key}/fulfill")
    Object fulfillHints(
            @Path(value = "key") String key,
            Continuation<? super ApiResponse<VoidDto>> $completion
    );
}
