/*
 * One POST that sends a request body and returns available service categories as an RxJava Single;
 * nothing is sent until the Single is subscribed.
 */
package taxi.tap30.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

public interface ServiceCategoriesApi {

    @POST(value = "v2/serviceCategory/availableTypes")
    Single<ApiResponse<AvailableServiceCategoriesResponseDto>> getAvailableServiceCategories(
            @Body() AvailableServiceCategoriesRequestDto availableServiceCategoriesRequestDto
    );
}
