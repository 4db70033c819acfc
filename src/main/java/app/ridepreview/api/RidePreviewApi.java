package app.ridepreview.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.ridepreview.data.api.dto.PreviewServiceRouteDto;
import taxi.tap30.passenger.ridepreview.data.api.dto.ReportOnboardingDisplayRequestDto;
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto;
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest;

public interface RidePreviewApi {

   @POST("v3/ride/preview")
   public Object getNewRidePreview(@Body RidePreviewRequest requestBody, Continuation<? super ApiResponse<RidePreviewDto>> p1);

   /**
    * service_key goes in the path and previewToken in the query. Unlike the POST calls, the result
    * is not wrapped in ApiResponse.
    */
   @GET("v3/ride/preview/transparency/{service_key}")
   public Object getPreviewServiceRoute(@Path("service_key") String serviceKey, @Query("previewToken") String previewToken, Continuation<? super PreviewServiceRouteDto> p2);

   /**
    * Takes the same request body as getNewRidePreview, but posts to the v3.1 path. Both wrap their
    * result in ApiResponse.
    */
   @POST("v3.1/ride/preview")
   public Object getNewRidePreviewTabbed(@Body RidePreviewRequest requestBody, Continuation<? super ApiResponse<RidePreviewDto>> p1);

   @POST("v3/preview/onboarding/seen")
   public Object reportOnboardingDisplay(@Body ReportOnboardingDisplayRequestDto requestBody, Continuation<? super ApiResponse<Unit>> p1);
}
