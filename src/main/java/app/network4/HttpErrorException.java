/*
 * Unchecked exception that carries an HTTP response and builds its message from the status code
 * and reason phrase.
 */
package app.network4;

import okhttp3.Response;

public final class HttpErrorException extends RuntimeException {
    public final Response response;

    public HttpErrorException(Response response) {
        // response must be non-null, since its code and message are read before the field is set.
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }

    public final Response getResponse() {
        return this.response;
    }
}
