package app.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import j$.util.DesugarCollections;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import load.DecodeOptions;

/**
 * A {@code ModelLoader} that handles translating {@code http://} {@link android.net.Uri}s into
 * a base model and using a wrapped
 * {@link app.loader.ModelLoader} to get data.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Exact, case-sensitive match on the scheme. A Uri without a scheme is never handled.
     */
    public static final Set<String> schemes = DesugarCollections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlModel, Data> modelLoader;

    public HttpUriLoader(ModelLoader<UrlModel, Data> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull DecodeOptions options) {
        // The full Uri string becomes the UrlModel, so fetching and the cache key come from the
        // wrapped loader.
        UrlModel urlModel = new UrlModel(uri.toString());
        return modelLoader.buildLoadData(urlModel, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return schemes.contains(uri.getScheme());
    }

    /**
     * Factory for producing {@link HttpUriLoader}s for
     * {@link InputStream}s.
     */
    public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // The registry supplies the UrlModel-to-InputStream loader. This factory adds only the
            // scheme check and the Uri conversion.
            return new HttpUriLoader<>(multiFactory.build(UrlModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
