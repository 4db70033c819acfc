/*
 * Puts a request body on an HttpRequestBuilder together with the type information a later step can
 * use to serialize it. The reified overload takes that type from T; the other overload takes it as
 * a parameter.
 */
package app.http.request

import content.EmptyContent
import content.OutgoingContent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import reflect.typeinfo.TypeInfo
import reflect.typeInfoImpl
import util.AttributeKey

val BodyTypeAttributeKey: AttributeKey<TypeInfo> = AttributeKey("BodyTypeAttributeKey")

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> HttpRequestBuilder.setBody(body: T) {
    when (body) {
        null -> {
            this.body = EmptyContent
            // A null body is sent as EmptyContent, but T's declared type is still recorded.
            bodyType = typeInfoImpl(typeOf<T>().javaType, T::class, null)
        }
        // Outgoing content is sent as it is, so no body type is recorded.
        is OutgoingContent -> {
            this.body = body
            bodyType = null
        }
        else -> {
            this.body = body
            bodyType = typeInfoImpl(typeOf<T>().javaType, T::class, null)
        }
    }
}

fun HttpRequestBuilder.setBody(body: Any?, bodyType: TypeInfo) {
    this.body = body ?: EmptyContent
    this.bodyType = bodyType
}
