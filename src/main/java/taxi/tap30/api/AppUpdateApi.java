/*
 * Retrofit endpoint that returns an RxJava Single, so no request is sent until the Single is
 * subscribed.
 */
package taxi.tap30.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface AppUpdateApi {

    /**
     * Each argument becomes a query parameter: arm64-v8a, 30 and 420 give
     * v2/googlePlayServices/?architecture=arm64-v8a&androidVersion=30&screenDpi=420.
     */
    @GET(value = "v2/googlePlayServices/")
    Single<ApiResponse<GetGooglePlayServicesUrlResponseDto>> getGooglePlayServicesUrl(
            @Query(value = "architecture") String architecture,
            @Query(value = "androidVersion") int androidVersion,
            @Query(value = "screenDpi") int screenDpi
    );
}
