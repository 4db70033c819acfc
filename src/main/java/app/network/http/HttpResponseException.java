package app.network.http;

/**
 * Exception thrown when an HTTP request returns a non-successful status code.
 */
public final class HttpResponseException extends RuntimeException {
    public final CachedHttpResponse response;

    /**
     * Creates a new HttpResponseException for the given response.
     *
     * @param response The unsuccessful HTTP response
     */
    public HttpResponseException(CachedHttpResponse response) {
        // The message holds only the status code, for example "HTTP 404"; headers and timestamps
        // stay reachable through getResponse().
        super("HTTP " + response.getCode());
        this.response = response;
    }

    /**
     * Returns the unsuccessful HTTP response.
     *
     * @return The HTTP response
     */
    public final CachedHttpResponse getResponse() {
        return response;
    }
}
