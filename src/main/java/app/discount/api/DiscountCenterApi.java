package app.discount.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data.DiscountCenterResponseDto;

public interface DiscountCenterApi {

    /**
     * The Continuation parameter makes each method a suspend call under Retrofit's coroutine
     * support.
     */
    @GET("v3/superApp/discountCenter/getDiscounts")
    Object getDiscounts(Continuation<? super DiscountCenterResponseDto> continuation);

    @GET("v3/superApp/discountCenter/getDiscoveryDiscounts")
    Object getDiscoveryDiscounts(Continuation<? super DiscountCenterResponseDto> continuation);

    /**
     * Retrofit fills the category path segment and rejects a null category.
     */
    @GET("v3/superApp/lannoDor/getDiscounts/category/{category}")
    Object getDiscounts(@Path("category") String category, Continuation<? super DiscountCenterResponseDto> continuation);
}
