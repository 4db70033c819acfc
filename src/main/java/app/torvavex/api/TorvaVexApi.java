package app.torvavex.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.torvavex.data.api.dto.PreviewServiceRouteDto;
import taxi.tap30.passenger.torvavex.data.api.dto.ReportOnboardingDisplayRequestDto;
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto;
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest;

public interface TorvaVexApi {

   @POST("v3/ride/preview")
   public Object getNewTorvaVex(@Body TorvaVexRequest requestBody, Continuation<? super ApiResponse<TorvaVexDto>> p1);

   /**
    * service_key goes in the path and previewToken in the query. Unlike the POST calls, the result
    * is not wrapped in ApiResponse.
    */
   @GET("v3/ride/preview/transparency/{service_key}")
   public Object getPreviewServiceRoute(@Path("service_key") String serviceKey, @Query("previewToken") String previewToken, Continuation<? super PreviewServiceRouteDto> p2);

   /**
    * Takes the same request body as getNewTorvaVex, but posts to the v3.1 path. Both wrap their
    * result in ApiResponse.
    */
   @POST("v3.1/ride/preview")
   public Object getNewTorvaVexTabbed(@Body TorvaVexRequest requestBody, Continuation<? super ApiResponse<TorvaVexDto>> p1);

   @POST("v3/preview/onboarding/seen")
   public Object reportOnboardingDisplay(@Body ReportOnboardingDisplayRequestDto requestBody, Continuation<? super ApiResponse<Unit>> p1);
}
