package transcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagedecode.z_2;

import og.k_2;

import uf.i;

import wf.v;

import xf.d_2;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    /**
     * Constructs a transcoder using the resources of the given context.
     *
     * @param context The context whose resources are used.
     */
    public BitmapDrawableTranscoder(@NonNull Context context) {
        // Only the context's Resources are kept; the context itself is not stored.
        this(context.getResources());
    }

    /**
     * Constructs a transcoder using the given resources.
     *
     * @param resources  The resources used to create drawables.
     * @param bitmapPool This parameter is not used.
     * @deprecated Prefer the constructor that does not use a {@link d_2}.
     */
    @Deprecated
    public BitmapDrawableTranscoder(@NonNull Resources resources,
                                    d_2 bitmapPool) {
        // The pool argument is ignored, so this behaves exactly like the resources-only
        // constructor.
        this(resources);
    }

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = k_2.checkNotNull(resources);
    }

    @Nullable
    @Override
    public v<BitmapDrawable> transcode(@NonNull v<Bitmap> toTranscode,
                                       @NonNull i options) {
        // No pixels are copied here; the input bitmap resource and the stored resources are handed
        // to z_2.obtain, which builds the drawable resource.
        return z_2.obtain(resources, toTranscode);
    }
}
