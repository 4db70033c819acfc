package image.transform;

import view.size.i;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public interface ImageTransformation {
    /**
     * Applies the transformation to the input bitmap and returns the output bitmap.
     */
    Object transform(Bitmap input, i size, Continuation<? super Bitmap> continuation);
    /**
     * Should change whenever the output of transform would change.
     */
    String getCacheKey();
}
