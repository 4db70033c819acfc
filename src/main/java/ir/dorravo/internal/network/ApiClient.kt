package ir.dorravo.internal.network

import ir.dorravo.internal.sentry.model.SentryCrashModel
import n40.d_2
import r40.a_2
import r40.f_2
import r40.j_2
import r40.o_2
import r40.t_2

internal interface ApiClient {

    @f_2("/config/sdk-config")
    fun getSDKConfig(@t_2("version") version: String?,
                     @t_2("appId") metrixAppId: String?,
                     @t_2("deeplinkAppId") metrixDeeplinkAppId: String?): d_2<ServerConfigResponseModel>

    /**
     * Full URL here, while the config path above is relative to the courier's base URL.
     */
    @o_2("https://sdk-sentry.example/api/6/store/?stacktrace.app.packages=ir.dorravo")
    fun reportCrash(@j_2 headers: Map<String, String>,
                    @a_2 crash: SentryCrashModel): d_2<Void>

}
