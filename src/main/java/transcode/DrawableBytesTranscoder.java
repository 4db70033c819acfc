/*
 * Converts a drawable resource to bytes by choosing a delegate from the drawable's runtime type.
 * For a BitmapDrawable, its bitmap is wrapped with bitmapPool and sent to bitmapTranscoder. A c_2
 * drawable goes to gifTranscoder. Any other drawable gives null.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imagedecode.f;

import app.gif.c_2;

import uf.i;

import wf.v;

import xf.d_2;

/** An {@link ResourceTranscoder} for converting resources of type [Drawable] into byte arrays. */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final d_2 bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<c_2, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(
      @NonNull d_2 bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<c_2, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  public v<byte[]> transcode(
      @NonNull v<Drawable> toTranscode, @NonNull i options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      return bitmapTranscoder.transcode(
          f.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof c_2) {
      // Passes the same resource object on, only retyped by castToGifResource, which is sound
      // because of the instanceof check just above.
      return gifTranscoder.transcode(castToGifResource(toTranscode), options);
    } else {
      // Null means no delegate handles this drawable, such as a vector or color drawable, so
      // callers must accept a null result.
      return null;
    }
  }

  @NonNull
  public static v<c_2> castToGifResource(@NonNull v<Drawable> resource) {
    // Unchecked cast; the caller has checked the type of the held drawable.
    return (v<c_2>) (v) resource;
  }
}
