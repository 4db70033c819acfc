/*
 * Turns a drawable into a bitmap at the size a request asks for. A bitmap drawable is returned as
 * is when its bitmap already has the wanted config and needs no scaling. Every other case draws
 * the drawable onto a newly allocated bitmap. The config check and the new bitmap both use
 * Bitmaps.toSoftware(config), so the output always matches what hasMatchingConfig tests against.
 */
package image.request;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.WorkerThread;

import image.decode.SizeCalculator;
import math.MathKt;
import view.size.Scale;
import view.size.Size;
import view.size.SizeUtils;

public final class BitmapConverter {
    public static final BitmapConverter INSTANCE = new BitmapConverter();

    @WorkerThread
    public final Bitmap convertToBitmap(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean allowInexactSize) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A config mismatch and a needed rescale both send the bitmap through the same redraw
            // used for any other drawable.
            if (!INSTANCE.hasMatchingConfig(bitmap, config) || !INSTANCE.isNoScalingNeeded(allowInexactSize, bitmap, size, scale)) {
                Drawable clone = drawable.mutate();
                int dstWidth = RequestManagers.getWidth(clone);
                // A width of zero or less falls back to 512, so createBitmap always gets a
                // positive size.
                if (dstWidth <= 0) {
                    dstWidth = 512;
                }
                int dstHeight = RequestManagers.getHeight(clone);
                if (dstHeight <= 0) {
                    dstHeight = 512;
                }
                // For an original-size request the target equals the source size. Otherwise the
                // requested dimensions go through toPx with the scale. Example: a 100x50 source
                // with a multiplier of 2.0 rounds to a 200x100 output.
                double multiplier = SizeCalculator.computeSizeMultiplier(dstWidth, dstHeight, SizeUtils.isOriginal(size) ? dstWidth : RequestManagers.toPx(size.getWidth(), scale), SizeUtils.isOriginal(size) ? dstHeight : RequestManagers.toPx(size.getHeight(), scale), scale);
                int outWidth = MathKt.roundToInt(((double) dstWidth) * multiplier);
                int outHeight = MathKt.roundToInt(((double) dstHeight) * multiplier);
                Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmaps.toSoftware(config));
                // Bounds are saved, replaced with the output size for drawing, and then put back,
                // so anything else holding this drawable sees its bounds unchanged.
                Rect bounds = clone.getBounds();
                int oldLeft = bounds.left;
                int oldTop = bounds.top;
                int oldRight = bounds.right;
                int oldBottom = bounds.bottom;
                clone.setBounds(0, 0, outWidth, outHeight);
                clone.draw(new Canvas(output));
                clone.setBounds(oldLeft, oldTop, oldRight, oldBottom);
                return output;
            }
            return bitmap;
        }
        // Non-bitmap drawables always take the redraw path, with the same 512 fallback and bounds
        // handling as above.
        Drawable clone2 = drawable.mutate();
        int dstWidth2 = RequestManagers.getWidth(clone2);
        if (dstWidth2 <= 0) {
            dstWidth2 = 512;
        }
        int dstHeight2 = RequestManagers.getHeight(clone2);
        if (dstHeight2 <= 0) {
            dstHeight2 = 512;
        }
        double multiplier2 = SizeCalculator.computeSizeMultiplier(dstWidth2, dstHeight2, SizeUtils.isOriginal(size) ? dstWidth2 : RequestManagers.toPx(size.getWidth(), scale), SizeUtils.isOriginal(size) ? dstHeight2 : RequestManagers.toPx(size.getHeight(), scale), scale);
        int outWidth2 = MathKt.roundToInt(((double) dstWidth2) * multiplier2);
        int outHeight2 = MathKt.roundToInt(((double) dstHeight2) * multiplier2);
        Bitmap output2 = Bitmap.createBitmap(outWidth2, outHeight2, Bitmaps.toSoftware(config));
        Rect bounds2 = clone2.getBounds();
        int oldLeft2 = bounds2.left;
        int oldTop2 = bounds2.top;
        int oldRight2 = bounds2.right;
        int oldBottom2 = bounds2.bottom;
        clone2.setBounds(0, 0, outWidth2, outHeight2);
        clone2.draw(new Canvas(output2));
        clone2.setBounds(oldLeft2, oldTop2, oldRight2, oldBottom2);
        return output2;
    }

    public final boolean hasMatchingConfig(Bitmap $this$hasMatchingConfig, Bitmap.Config config) {
        return $this$hasMatchingConfig.getConfig() == Bitmaps.toSoftware(config);
    }

    /**
     * When allowInexactSize is true, any size is accepted without computing. Otherwise only a
     * multiplier of exactly 1.0 counts as no scaling, so even a tiny difference forces a redraw.
     */
    public final boolean isNoScalingNeeded(boolean allowInexactSize, Bitmap $this$isNoScalingNeeded, Size size, Scale scale) {
        if (allowInexactSize) {
            return true;
        }
        double multiplier = SizeCalculator.computeSizeMultiplier($this$isNoScalingNeeded.getWidth(), $this$isNoScalingNeeded.getHeight(), SizeUtils.isOriginal(size) ? $this$isNoScalingNeeded.getWidth() : RequestManagers.toPx(size.getWidth(), scale), SizeUtils.isOriginal(size) ? $this$isNoScalingNeeded.getHeight() : RequestManagers.toPx(size.getHeight(), scale), scale);
        return multiplier == 1.0d;
    }
}
