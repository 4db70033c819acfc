package app.auth

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface SsoUrlApi {
    /**
     * There is no fixed path; the whole target address comes from the url argument on each call.
     */
    @GET
    suspend fun ssoRequest(@Url url: String): Response<Unit>
}
