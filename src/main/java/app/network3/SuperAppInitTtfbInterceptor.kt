package app.network3

import app.startup.StartupTracer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports the TTFB (time-to-first-byte) of the `/v2/superApp/init` request to [StartupTracer]
 * while it is waiting for it, measured as
 * `response.receivedResponseAtMillis - response.sentRequestAtMillis`.
 */
class SuperAppInitTtfbInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())

    // Any path ending in the init path matches, and the tracer is only called while it still
    // waits.
    if (StartupTracer.isWaitingForInitTtfb &&
      chain.request().url.encodedPath.endsWith(SUPER_APP_INIT_PATH)
    ) {
      // E.g. sent at 1000 ms, received at 1350 ms gives a TTFB of 350 ms.
      StartupTracer.onSuperAppInitTtfb(response.receivedResponseAtMillis - response.sentRequestAtMillis)
    }

    return response
  }

  private companion object {
    const val SUPER_APP_INIT_PATH = "/v2/superApp/init"
  }
}
