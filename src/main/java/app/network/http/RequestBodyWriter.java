package app.network.http;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okio.BufferedSink;

/**
 * Represents the body content for network requests.
 */
public interface RequestBodyWriter {
    /**
     * Writes the body content to the provided sink.
     *
     * @param sink The BufferedSink to write content to
     */
    Object writeTo(BufferedSink sink, Continuation<? super Unit> continuation);
}
