package app.http.logging

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel

/**
 * [OutgoingContent.ReadChannel] that reads its body from [channel].
 * Content type, length, status and headers are taken from [originalContent] when created;
 * properties are read from and written to [originalContent].
 */
internal class ReadChannelContent(
    private val originalContent: OutgoingContent,
    private val channel: ByteReadChannel
) : OutgoingContent.ReadChannel() {

    /**
     * These values are read once, at construction; later changes on originalContent are not seen
     * here.
     */
    override val contentType: ContentType? = originalContent.contentType

    override val contentLength: Long? = originalContent.contentLength

    override val status: HttpStatusCode? = originalContent.status

    override val headers: Headers = originalContent.headers

    /**
     * The same channel instance is returned on every call.
     */
    override fun readFrom(): io.ktor.utils.io.ByteReadChannel = channel

    /**
     * Properties go to originalContent, so both objects see the same attributes.
     */
    override fun <T : Any> getProperty(key: AttributeKey<T>): T? = originalContent.getProperty(key)

    override fun <T : Any> setProperty(key: AttributeKey<T>, value: T?) {
        originalContent.setProperty(key, value)
    }
}
