/*
 * Source metadata carrying one Android Uri, exposed as a final field and a getter.
 */
package image.decode;

import android.net.Uri;

import metadata.SourceMetadata;

public final class UriRequest extends SourceMetadata {
    public final Uri uri;

    public UriRequest(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }
}
