/*
 * Retrofit endpoints for fetching the SDK config and posting crash reports; each returns an
 * unexecuted d_2 call.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call as d_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.HeaderMap as j_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

internal interface ApiClient {

    /**
     * Retrofit omits query parameters whose value is null, so missing ids are left out of the URL.
     */
    @f_2("/config/sdk-config")
    fun getSDKConfig(@t_2("version") version: String?,
                     @t_2("appId") metrixAppId: String?,
                     @t_2("deeplinkAppId") metrixDeeplinkAppId: String?): d_2<ServerConfigResponseModel>

    /**
     * The absolute URL here overrides the service's base URL.
     */
    @o_2("https://sdk-sentry.example/api/6/store/?stacktrace.app.packages=ir.dorravo")
    fun reportCrash(@j_2 headers: Map<String, String>,
                    @a_2 crash: SentryCrashModel): d_2<Void>

}
