/*
 * One Retrofit suspend endpoint that fetches app configuration, wrapped in ApiResponse, from
 * v2/app/config.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface AppApi {

    @GET(value = "v2/app/config")
    Object getAppConfig(
            Continuation<? super ApiResponse<AppConfigDto>> $completion
    );
}
