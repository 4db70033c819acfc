package taxi.tap30.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import wv.k0_2;

public interface ServiceCategoriesApi {

    /**
     * Returns k0_2 directly instead of suspending. The request criteria go in the body.
     */
    @POST(value = "v2/serviceCategory/availableTypes")
    k0_2<ApiResponse<AvailableServiceCategoriesResponseDto>> getAvailableServiceCategories(
            @Body() AvailableServiceCategoriesRequestDto availableServiceCategoriesRequestDto
    );
}
