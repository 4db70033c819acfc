/*
 * Wraps the converter Retrofit would otherwise pick, so a body whose length is zero yields null
 * instead of reaching it.
 */
package ir.dorravo.network.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, Any?> {
        // Passing this factory makes Retrofit search only the factories after it, so the lookup
        // never comes back here.
        val delegate: Converter<ResponseBody, Any?> = retrofit.nextResponseBodyConverter(this, type, annotations)
        return Converter { body: ResponseBody -> delegate.convertOrNull(body) }
    }

    // An empty body is converted to null instead of being passed to the delegate
    private fun Converter<ResponseBody, Any?>.convertOrNull(body: ResponseBody): Any? {
        // An unknown length is -1, so such bodies still reach the delegate.
        return if (body.contentLength() == 0L) {
            null
        } else {
            this.convert(body)
        }
    }
}
