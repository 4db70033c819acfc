/*
 * Issues a GET to a full URL supplied at call time through Retrofit's @Url, returning only the raw
 * response with no body.
 */
package app.auth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SsoUrlApi {

    @GET
    Object ssoRequest(@Url String url, Continuation<? super Response<Unit>> continuation);
}
