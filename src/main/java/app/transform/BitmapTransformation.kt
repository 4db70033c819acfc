package app.transform

import android.graphics.Bitmap
import layout.size.Size

/**
 * Bitmap transformations
 *
 */
abstract class BitmapTransformation {
    /** A key that uniquely identifies this transformation instance. */
    abstract val cacheKey: String

    /**
     * @param input A [Bitmap] to transform.
     * @param size The requested bitmap size.
     * @return Transformed [Bitmap].
     */
    abstract suspend fun transform(input: Bitmap, size: Size): Bitmap

    /**
     * Equality and hashing use only cacheKey, so instances sharing a key are interchangeable in
     * sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapTransformation && cacheKey == other.cacheKey
    }

    override fun hashCode(): Int = cacheKey.hashCode()

    override fun toString(): String = "${this::class.simpleName}(cacheKey=$cacheKey)"
}
