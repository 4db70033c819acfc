package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import load.DataSource;
import load.DecodeOptions;

import signature.ObjectKey;

/**
 * A simple {@link app.loader.ModelLoader} for loading models already in memory (any instances of the model
 * object it handles) as data types.
 *
 * @param <Model> The type of the model.
 */
public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * The loader holds no state, so this one instance is shared across all model types through
     * getInstance.
     */
    public static final UnitModelLoader<?> instance = new UnitModelLoader<>();

    /**
     * Factory for producing {@link UnitModelLoader} instances.
     *
     * @param <Model> The type of the model.
     */
    @SuppressWarnings("WeakerAccess")
    public static class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final UnitModelLoaderFactory<?> instance = new UnitModelLoaderFactory<>();

        @Deprecated
        public UnitModelLoaderFactory() {
            // Do nothing.
        }

        /**
         * Returns the static factory instance cast to the generic types requested.
         *
         * @param <T> The model type of the factory to return.
         */
        @SuppressWarnings("unchecked")
        public static <T> UnitModelLoaderFactory<T> getInstance() {
            // The cast is unchecked, but generics are erased at runtime and the factory holds no
            // fields typed by Model, so one instance serves every type.
            return (UnitModelLoaderFactory<T>) instance;
        }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(ModelLoaderRegistry multiFactory) {
            // The registry is not consulted; every build returns the same shared loader.
            return UnitModelLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public static class UnitModelDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public UnitModelDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the in-memory model at once on the calling thread. Nothing is opened, so
            // cleanup and cancel have nothing to release.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, which may be a subclass of Model.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * Returns a static instance of the loader cast to the generic types requested.
     *
     * @param <T> The type of the model to load to if passed to the returned loader.
     */
    @SuppressWarnings("unchecked")
    public static <T> UnitModelLoader<T> getInstance() {
        return (UnitModelLoader<T>) instance;
    }

    @SuppressWarnings("TypeParameterHidesVisibleType")
    @Deprecated
    public UnitModelLoader() {
        // Do nothing.
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull DecodeOptions options) {
        // The cache key is the model itself, so equal models share an entry. Width, height and
        // options do not change the key.
        return new LoadData<Model>(new ObjectKey(model), new UnitModelDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Accepts every model, so this loader matches anything it is registered for.
        return true;
    }
}
