/*
 * Turns an OkHttp HttpUrl into its string form; the options are ignored.
 */
package app.coil.mapper;

import okhttp3.HttpUrl;

import app.request.Options;

public final class HttpUrlToStringMapper implements ValueMapper<HttpUrl, String> {
    @Override
    public String map(HttpUrl data, Options options) {
        return data.toString();
    }
}
