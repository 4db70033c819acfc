package app.network.http;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okio.BufferedSink;

import app.io.e1_2;
import app.io.n;

/**
 * Represents the body content of network responses.
 */
public interface ResponseBodyStream extends AutoCloseable {
    /**
     * Writes this body to the given byte sink.
     */
    Object writeTo(BufferedSink sink, Continuation<? super Unit> continuation);

    /**
     * Writes this body to a file at the given path using the given file system.
     */
    Object writeTo(n fileSystem, e1_2 path, Continuation<? super Unit> continuation);
}
