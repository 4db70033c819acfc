package app.network3

import app.analytics5.CrashReporter
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Checks the `data` object of the `app/config` response and reports every field that holds a
 * primitive instead of an object to the crash reporter.
 *
 * The response body is read and handed on unchanged.
 */
internal class AppConfigValidationInterceptor(
  private val analytics: () -> CrashReporter,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)

    if (!request.url.encodedPath.endsWith("app/config")) return response
    if (!response.isSuccessful) return response

    val body = response.body ?: return response
    // Buffer the whole body and read a copy, so the bytes stay in the source; the response is
    // still rebuilt from this string below.
    val rawResponse = body.source().run {
      request(Long.MAX_VALUE)
      buffer.clone().readUtf8()
    }

    reportInvalidFields(rawResponse)

    return response.newBuilder()
      .body(rawResponse.toResponseBody(body.contentType()))
      .build()
  }

  private fun reportInvalidFields(rawResponse: String) {
    try {
      // A missing "data" returns quietly; a non-object root or "data" throws and is swallowed
      // below.
      val data = JsonParser.parseString(rawResponse).asJsonObject.getAsJsonObject("data") ?: return
      // JSON nulls, arrays and objects are not primitives, so only numbers, strings and booleans
      // get reported.
      val invalidFields = data.entrySet()
        .filter { it.value.isJsonPrimitive }
        .map { "${it.key}=${it.value.asString}" }

      if (invalidFields.isNotEmpty()) {
        // The reporter is only obtained when something must be reported.
        analytics().trackError(
          InvalidConfigFieldsException(invalidFields),
          mapOf(
            "source" to "PassengerAppConfigValidationInterceptor",
            "invalidFields" to invalidFields.joinToString(),
          )
        )
      }
    } catch (_: Exception) {
      // Do not break the network flow because of our diagnostic parsing.
    }
  }
}
