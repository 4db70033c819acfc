/*
 * Traces each OkHttp request as a crash-reporter transaction named after its encoded path, so /a/b
 * becomes "HTTP /a/b", tags the response code and finishes the transaction on every outcome.
 */
package sollafen.http.interceptor

import app.analytics5.CrashReporter
import app.analytics5.TraceStatus
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TracingInterceptor(val analytics: CrashReporter) : Interceptor {
    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.encodedPath
        val operationName = "HTTP $url"
        val op = "sollafen.http.client"
        val tracer = analytics.startTransaction(operationName, op)

        val response: Response
        // Starts as UNKNOWN_ERROR so that, if proceed throws anything, the finally block finishes
        // the trace with that status.
        var traceStatus = TraceStatus.UNKNOWN_ERROR
        try {
            response = chain.proceed(request)
            val statusCode = response.code

            tracer.setTag("sollafen.http.status_code", statusCode.toString())
            traceStatus = TraceStatus.fromHttpStatusCode(statusCode, TraceStatus.FAILED_PRECONDITION)
            tracer.setStatus(traceStatus)
        } catch (exception: IOException) {
            tracer.setStatus(TraceStatus.UNKNOWN_ERROR)
            tracer.setThrowable(exception)
            // Rethrown so the caller still sees the network failure after it has been recorded on
            // the trace.
            throw exception
        } finally {
            tracer.finish(traceStatus)
        }

        return response
    }
}
