/*
 * Wraps ApiClient and fills in fixed arguments and headers; both methods return calls that the
 * caller must still execute or enqueue.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call as d_2

class NetworkCourier(moshi: MetrixMoshi) {

    private val client: ApiClient = ServiceGenerator.createService("https://cdn.sdk.example/", ApiClient::class.java, moshi)


    fun getSDKConfig(): d_2<ServerConfigResponseModel> {
        // The ids come from MetrixInternals by component name; a name absent from that map yields
        // null.
        return client.getSDKConfig("1.6.0",
                MetrixInternals.getComponentIdsByName()["Metrix"],
                MetrixInternals.getComponentIdsByName()["Deeplink"])
    }

    fun reportCrash(sentryDSN: String, crash: SentryCrashModel): d_2<Void> {
        // The sentryDSN value goes into the key field of the auth header; the headers are rebuilt
        // on every call.
        val header = mapOf(
                "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=$sentryDSN",
                "Content-Type" to "application/json"
                          )
        return client.reportCrash(header, crash)
    }

}
