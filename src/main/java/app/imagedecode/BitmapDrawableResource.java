/*
 * Presents a pooled Bitmap resource as a BitmapDrawable resource. Size, initialization and
 * recycling all delegate to the wrapped bitmap resource, and `get()` builds a fresh drawable
 * around that bitmap with the stored Resources. The `obtain` factories are the entry points, and
 * the two-argument one passes a null bitmap resource through as null.
 */
package app.imagedecode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pool.BitmapPool;
import app.resource.Initializable;
import app.resource.Resource;
import app.util.Preconditions;

import com.bumptech.glide.Glide;

public final class BitmapDrawableResource
implements Resource<BitmapDrawable>,
Initializable {
    /**
     * Owns the bitmap's lifecycle; this wrapper never recycles or sizes anything on its own.
     */
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(resource);
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        Resource<Bitmap> resource = this.bitmapResource;
        // Only some bitmap resources need an initialize step, so it is forwarded only when the
        // wrapped one implements Initializable.
        if (resource instanceof Initializable) {
            ((Initializable)((Object)resource)).initialize();
        }
    }

    @Override
    public void recycle() {
        // Releasing the wrapped resource also invalidates the bitmap behind every drawable that
        // `get()` has already returned.
        this.bitmapResource.recycle();
    }

    @Nullable
    public static Resource<BitmapDrawable> obtain(@NonNull Resources resources, @Nullable Resource<Bitmap> resource) {
        // A null input gives a null result instead of a wrapper around nothing, so callers can
        // chain a nullable decode result straight through.
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, resource);
    }

    @Override
    @NonNull
    public BitmapDrawable get() {
        // Each call allocates a new drawable, but all of them share the one underlying bitmap.
        return new BitmapDrawable(this.resources, (Bitmap)this.bitmapResource.get());
    }

    @Deprecated
    public static BitmapDrawableResource obtain(Resources resources, BitmapPool bitmapPool, Bitmap bitmap) {
        // The cast holds because the non-null path always builds a BitmapDrawableResource, and a
        // null result passes through the cast unchanged.
        return (BitmapDrawableResource)BitmapDrawableResource.obtain(resources, BitmapResource.obtain(bitmap, bitmapPool));
    }

    @Deprecated
    public static BitmapDrawableResource obtain(Context context, Bitmap bitmap) {
        // Uses the Glide-wide bitmap pool for the given context instead of one passed in by the
        // caller.
        return (BitmapDrawableResource)BitmapDrawableResource.obtain(context.getResources(), BitmapResource.obtain(bitmap, Glide.get((Context)context).getBitmapPool()));
    }
}
