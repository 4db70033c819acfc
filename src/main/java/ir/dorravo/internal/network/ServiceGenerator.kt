/*
 * Builds Retrofit services on one shared OkHttp client. Its interceptor sets the User-Agent, and
 * its dispatcher runs calls on ioExecutor(). Request and response bodies are converted with the
 * SDK's Moshi.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.utils.ignoreNonAsciiChars
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.network.converter.NullOnEmptyConverterFactory
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Created once when the file loads and reused by every service, so all services share the
 * dispatcher and interceptor.
 */
private val httpClient = OkHttpClient.Builder()
        .dispatcher(Dispatcher(ioExecutor()))
        .addInterceptor { chain ->
            with(chain) {
                proceed(request().newBuilder()
                        .header("User-Agent", getUserAgent())
                        .build())
            }
        }
        .build()

/**
 * Read again on each request; the property value goes through ignoreNonAsciiChars, and an empty
 * result counts as absent.
 */
private fun getUserAgent() = System.getProperty("http.agent")?.ignoreNonAsciiChars()?.takeIf { it.isNotEmpty() }
        ?: "Android-Agent"

/** Builds the SDK's Retrofit services; bodies are read and written with the SDK's Moshi. */
object ServiceGenerator {
    /**
     * Retrofit asks converter factories in registration order, so NullOnEmptyConverterFactory gets
     * the first chance at each response. The Moshi factory, which returns a converter for any
     * type, must stay last.
     */
    fun <T> createService(baseUrl: String, service: Class<T>, moshi: MetrixMoshi): T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory(moshi))
            .build()
            .create(service)
}

private class MoshiConverterFactory(private val moshi: MetrixMoshi) : Converter.Factory() {
    /**
     * The body is closed after parsing, even if fromJson throws.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, Any?> { body -> body.use { moshi.adapter<Any?>(type).fromJson(it.source()) } }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit) =
            Converter<Any?, RequestBody> { value ->
                moshi.adapter<Any?>(type).toJson(value).toRequestBody("application/json; charset=UTF-8".toMediaType())
            }
}
