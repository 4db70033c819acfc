/*
 * Adds an X-Agent header to every request, built by a fresh provider call.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response
import appinfo.AppInfoProvider

class XAgentHeaderInterceptor(private val getXAgent: AppInfoProvider) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // addHeader appends, so any X-Agent value already on the request is kept alongside the new
    // one.
    return chain.request()
      .newBuilder()
      .addHeader("X-Agent", getXAgent.execute().toXAgentString())
      .build()
      .run { chain.proceed(this) }
  }
}
