/*
 * Turns file, android.resource and content Uris into load data keyed by the Uri itself. The data
 * comes from a DataFetcher made by a UriDataFetcherFactory. Each of the three nested factories is
 * both that fetcher factory and a ModelLoaderFactory. When asked for a loader, a factory wraps
 * itself in a new ResourceUriLoader, so every request calls back into that factory's build(Uri).
 * handles decides which Uris this loader takes, and buildLoadData does not check the scheme again.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import j$.util.DesugarCollections;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import signature.ObjectKey;

import load.DecodeOptions;

/**
 * Loads data for {@code android.net.Uri}s with the scheme
 * {@link android.content.ContentResolver#SCHEME_CONTENT "content"},
 * {@link android.content.ContentResolver#SCHEME_ANDROID_RESOURCE "android.resource"} or
 * {@link ContentResolver#SCHEME_FILE "file"}.
 *
 * @param <Data> The type of data that this loader provides for {@link Uri}s.
 */
public class ResourceUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is an exact, case-sensitive string match against Uri.getScheme(). A Uri with no
     * scheme gives null, which is not in the set, so handles returns false.
     */
    public static final Set<String> schemes = DesugarCollections.unmodifiableSet(
            new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

    /**
     * This decides what data type the loader produces, such as a stream or a file descriptor, by
     * choosing which kind of fetcher is made for each Uri.
     */
    public final UriDataFetcherFactory<Data> dataFetcherFactory;

    public ResourceUriLoader(UriDataFetcherFactory<Data> dataFetcherFactory) {
        this.dataFetcherFactory = dataFetcherFactory;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull DecodeOptions options) {
        // The cache key depends only on the Uri, so width, height and options never change it. The
        // fetcher is created here, but no data is read until something calls it.
        return new LoadData<>(new ObjectKey(uri), dataFetcherFactory.build(uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // This is the only scheme check. Callers should run it before buildLoadData to keep Uris
        // from other schemes out.
        return schemes.contains(uri.getScheme());
    }

    /** Factory interface for building specific {@link DataFetcher}s for the given {@link android.net.Uri}s.*/
    public interface UriDataFetcherFactory<Data> {
        /**
         * This is called once for each buildLoadData call, so it returns a new fetcher for that
         * one Uri.
         */
        DataFetcher<Data> build(Uri uri);
    }

    /**
     * Factory for loading {@link InputStream}s from {@link android.net.Uri}s.
     */
    public static class InputStreamFactory
            implements UriDataFetcherFactory<InputStream>, ModelLoaderFactory<Uri, InputStream> {

        public final ContentResolver contentResolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> build(Uri uri) {
            // The fetcher reads the Uri as an InputStream through the ContentResolver this factory
            // was given.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            // The registry is not used. The loader is built around this factory, so its requests
            // come back to build(Uri) above.
            return new ResourceUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from {@link android.net.Uri}s.
     */
    @SuppressWarnings("WeakerAccess")
    public static class ParcelFileDescriptorFactory
            implements UriDataFetcherFactory<ParcelFileDescriptor>, ModelLoaderFactory<Uri, ParcelFileDescriptor> {

        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> build(Uri uri) {
            // The fetcher opens the Uri as a ParcelFileDescriptor through the stored
            // ContentResolver.
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            // As with the stream factory, the loader's fetchers come from this object's
            // build(Uri).
            return new ResourceUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from {@link android.net.Uri}s.
     */
    public static final class AssetFileDescriptorFactory
            implements UriDataFetcherFactory<AssetFileDescriptor>,
            ModelLoaderFactory<Uri, AssetFileDescriptor> {

        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
            // The registry argument is ignored here too, and the loader delegates fetcher creation
            // back to this factory.
            return new ResourceUriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<AssetFileDescriptor> build(Uri uri) {
            // The fetcher opens the Uri as an AssetFileDescriptor through the stored
            // ContentResolver.
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }
}
