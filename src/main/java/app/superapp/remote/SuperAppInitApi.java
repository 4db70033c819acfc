package app.superapp.remote;

import java.util.Map;

import app.request.RequestSource;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.superapp.data.model.CoreServiceInitDto;
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppInitDto;

/**
 * Interface for making REST requests to a super app initialization endpoint.
 *
 * @see SuperAppInitDto for the response
 */
public interface SuperAppInitApi {

  /**
   * Top-level init value.
   *
   * @param fetchActivityWidget flag for fetching the activity widget.
   * @return a call for a super app initialization response.
   */
  @GET("v2/superApp/init")
  public Object getSuperAppInit(@Query("fetchActivityWidget") int fetchActivityWidget , Continuation<? super ApiResponse<SuperAppInitDto>> continuation);


  /**
   * Core services init.
   *
   * @param xRequestSource the request source header
   * @return a call for a map of core service inits keyed by string
   */
  @GET("v2/superApp/init/coreServices")
  public Object getCoreServicesInit(@Header("X-Request-Source") RequestSource xRequestSource, Continuation<? super ApiResponse<? extends Map<String, CoreServiceInitDto>>> continuation);
}
