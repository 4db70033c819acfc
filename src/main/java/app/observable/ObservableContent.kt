/*
 * Converts any d_2 delegate into one ByteReadChannel at construction and hands it out through
 * readFrom, wrapped by observable so that listener receives progress. All metadata is forwarded to
 * the delegate unchanged.
 */
package app.observable

import io.ktor.client.call.h_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import net.httpclientutils.observable
import t40.v1_2
import ut.c_2
import ut.d0_2
import ut.s_2
import vt.d_2

/**
 * Wraps outgoing content and reports the progress of reading it to [listener].
 */
internal class ObservableContent(
	private val delegate: d_2,
	private val callContext: CoroutineContext,
	private val listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit,
) : d_2.d_3() {
	/**
	 * Length, type, headers, properties and status come straight from the delegate, so only the
	 * body is wrapped.
	 */
	override val contentLength: Long? get() = delegate.contentLength
	override val contentType: c_2? get() = delegate.contentType
	override val headers: s_2 get() = delegate.headers
	override fun <T : Any> getProperty(key: zt.a_2<T>): T? = delegate.getProperty(key)
	override fun <T : Any> setProperty(key: zt.a_2<T>, value: T?) =
		delegate.setProperty(key, value)

	override val status: d0_2? get() = delegate.status

	/**
	 * Evaluated once when the wrapper is built, so a d_2.c_2 delegate makes the constructor throw
	 * h_2, and a d_2.e_2 delegate starts its writer right away.
	 */
	private val content: ByteReadChannel = when (delegate) {
		is d_2.a_2 -> ByteReadChannel(delegate.bytes())
		is d_2.c_2 -> throw h_2(delegate)
		is d_2.b_2 -> ByteReadChannel.Empty
		is d_2.d_3 -> delegate.readFrom()
		is d_2.e_2 -> v1_2.writer(callContext, true) {
			delegate.writeTo(channel)
		}.channel
	}

	/**
	 * Every call wraps the same content channel and passes contentLength, which may be null, to
	 * observable.
	 */
	override fun readFrom(): ByteReadChannel = content.observable(
		callContext,
		contentLength,
		listener
	)
}
