/*
 * Parses a string into an Android Uri with Uri.parse; the options are ignored.
 */
package app.coil.mapper;

import android.net.Uri;

import app.request.Options;

public final class StringToUriMapper implements ValueMapper<String, Uri> {
    @Override
    public Uri map(String data, Options options) {
        return Uri.parse(data);
    }
}
