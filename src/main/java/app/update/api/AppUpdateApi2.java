/*
 * Declares a Retrofit suspend call that fetches patch information for a package and app version,
 * both placed in the URL path. It also takes a nullable userId query parameter, which Retrofit
 * omits when null.
 */
package app.update.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.sollafen.appupdate.data.AppUpdatePatchResponseDto;

public interface AppUpdateApi2 {
    @GET("v3/yadegar/public/get-patch/{packageName}/{appVersion}")
    Object getPatchUrl(@Path("packageName") String packageName, @Path("appVersion") String appVersion, @Query("userId") Integer userId, Continuation<? super AppUpdatePatchResponseDto> continuation);
}
