/*
 * Retrofit suspend endpoints for smart locations: list them, create one, update one by string id
 * and delete one by int id.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FavoriteApi {

    /**
     * Retrofit URL-encodes the id into the path and converts the body with the configured
     * converter; update and add both return the AddSmartLocationResponseDto shape.
     */
    @PUT(value = "v2/smartLocation/{id}")
    Object updateFavorite(
            @Path(value = "id") String id,
            @Body() UpdateSmartLocationRequestDto updateSmartLocationRequestDto,
            Continuation<? super ApiResponse<AddSmartLocationResponseDto>> $completion
    );

    @POST(value = "v2/smartLocation")
    Object addFavorite(
            @Body() AddSmartLocationRequestDto addSmartLocationRequestDto,
            Continuation<? super ApiResponse<AddSmartLocationResponseDto>> $completion
    );

    /**
     * Here the id is an int written into the path, so 42 gives v2/smartLocation/42, and the
     * response decodes directly into VoidDto with no ApiResponse wrapper.
     */
    @DELETE(value = "v2/smartLocation/{id}")
    Object removeFavorite(
            @Path(value = "id") int id,
            Continuation<? super VoidDto> $completion
    );

    @GET(value = "v2/smartLocation")
    Object getSmartLocations(
            Continuation<? super ApiResponse<SmartLocationResponseDto>> $completion
    );
}
