/*
 * Retrofit endpoints for super-app startup data, called as Kotlin suspend functions through the
 * trailing Continuation.
 */
package superapp2;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;
import app.network2.RequestSource;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.superapp.data.model.CoreServiceInitDto;
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppInitDto;

public interface SuperAppInitApi {
    /**
     * The flag is sent as an integer query value, so callers pass a number rather than a boolean.
     */
    @GET("v2/superApp/init")
    Object getSuperAppInit(@Query("fetchActivityWidget") int fetchActivityWidget,
            Continuation<? super ApiResponse<SuperAppInitDto>> continuation);

    /**
     * The request source travels as a header, and the reply maps string keys to per-service init
     * data.
     */
    @GET("v2/superApp/init/coreServices")
    Object getCoreServicesInit(@Header("X-Request-Source") RequestSource requestSource,
            Continuation<? super ApiResponse<? extends Map<String, CoreServiceInitDto>>> continuation);
}
