package app.network.http;

import okio.BufferedSource;

public final class NetworkBodyFactory {
    /**
     * Wraps writer in the RequestBodyBox value type so that it can be used as a RequestBodyWriter.
     */
    public static RequestBodyWriter NetworkRequestBody(p60.h_2 writer) {
        return RequestBodyBox.box_impl(RequestBodyBox.constructor_impl(writer));
    }

    /**
     * Creates a response body container around the given raw stream.
     */
    public static ResponseBodyStream NetworkResponseBody(BufferedSource stream) {
        return ResponseBodyBox.box_impl(ResponseBodyBox.constructor_impl(stream));
    }
}
