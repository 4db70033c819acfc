package app.network.http;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.BufferedSink;
import okio.BufferedSource;

import network.cache.HeaderAppender;

/**
 * Serializer for [CachedHttpResponse] objects to enable persisting HTTP responses to disk.
 *
 * The serialization format consists of the following fields, each separated by newlines:
 * 1. HTTP status code (as an integer)
 * 2. Request timestamp (as epoch milliseconds)
 * 3. Response timestamp (as epoch milliseconds)
 * 4. Number of headers
 * 5. Headers in the format "key:value"
 */
public final class HttpCacheEntrySerializer {
    public static final HttpCacheEntrySerializer INSTANCE = new HttpCacheEntrySerializer();

    /**
     * Reads a cached HTTP response from disk.
     *
     * @param source The source to read from
     * @return The deserialized HTTP response
     * @throws java.io.IOException If reading fails
     */
    public final CachedHttpResponse readFrom(BufferedSource source) {
        try {
            // The field order must match writeTo exactly. readUtf8LineStrict throws when a line is
            // missing, so a truncated entry fails instead of producing a partial response.
            int code = Integer.parseInt(source.readUtf8LineStrict());
            long requestMillis = Long.parseLong(source.readUtf8LineStrict());
            long responseMillis = Long.parseLong(source.readUtf8LineStrict());

            // Read headers
            Headers.HeadersBuilder headerBuilder = new Headers.HeadersBuilder();
            // This counts individual values, not distinct names, so a name with two values takes
            // two lines.
            int headerCount = Integer.parseInt(source.readUtf8LineStrict());
            for (int i = 0; i < headerCount; i++) {
                String line = source.readUtf8LineStrict();
                // Each line is one key:value pair, exactly as writeTo emits it.
                HeaderAppender.append(headerBuilder, line);
            }

            // Only the status, the timestamps and the headers are restored; nothing after the
            // header lines is read from source.
            return new CachedHttpResponse(
                code,
                requestMillis,
                responseMillis,
                headerBuilder.build(),
                null,
                null,
                48,
                null
            );
        } catch (Throwable thrown) {
            // Any failure, including a malformed number, propagates unchanged even though no
            // throws clause is declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a cached HTTP response to disk.
     *
     * @param value The HTTP response to write
     * @param sink The sink to write to
     * @throws java.io.IOException If writing fails
     */
    public final void writeTo(CachedHttpResponse value, BufferedSink sink) throws IOException {
        // Write status-line fields
        sink.writeDecimalLong(value.getCode()).writeByte('\n');
        sink.writeDecimalLong(value.getRequestMillis()).writeByte('\n');
        sink.writeDecimalLong(value.getResponseMillis()).writeByte('\n');

        // Write headers
        Headers headers = value.getHeaders();
        // The total is computed before anything is written, because readFrom needs it up front.
        // For example, Set-Cookie with two values plus Date with one gives 3.
        Set<Map.Entry<String, List<String>>> entries = headers.asMap().entrySet();
        int headerCount = 0;
        for (Map.Entry<String, List<String>> entry : entries) {
            headerCount += entry.getValue().size();
        }

        sink.writeDecimalLong(headerCount).writeByte('\n');

        // Repeated names are written once per value, so the line count equals headerCount.
        for (Map.Entry<String, List<String>> entry : entries) {
            String key = entry.getKey();
            for (String value2 : entry.getValue()) {
                sink.writeUtf8(key)
                    .writeUtf8(":")
                    .writeUtf8(value2)
                    .writeByte('\n');
            }
        }
    }

    // Rethrows the given throwable unchanged, letting checked I/O errors pass without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
