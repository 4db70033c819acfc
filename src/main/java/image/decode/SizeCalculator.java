/*
 * Computes scale factors for fitting a source size into a target size: a power-of-two sample size
 * for decoding, and exact multipliers in int, float and double forms. FILL picks the factor that
 * keeps the target covered, and FIT picks the one that keeps the image inside it. Any other
 * ContentScale2 value throws.
 */
package image.decode;

import androidx.annotation.Px;

import view.size.ContentScale2;

import ranges.RangesKt;

import lang.NoWhenBranchMatchedException;

public final class SizeCalculator {
  public static final SizeCalculator INSTANCE = new SizeCalculator();

  public static final int calculateInSampleSize(@Px int srcWidth, @Px int srcHeight, @Px int dstWidth, @Px int dstHeight, ContentScale2 scale) {
    // Integer division followed by highestOneBit rounds down to a power of two. For 4000x3000 into
    // 1000x1000 this gives 4 and 2. A zero target size throws ArithmeticException.
    int widthInScaledVersion = Integer.highestOneBit(srcWidth / dstWidth);
    int heightInScaledVersion = Integer.highestOneBit(srcHeight / dstHeight);
    int sampleSize = switch (scale) {
      // FILL takes the smaller value so that both sides stay at least as large as the target. In
      // the example 2 is chosen, which decodes to 2000x1500, while FIT takes 4.
      case FILL -> Math.min(widthInScaledVersion, heightInScaledVersion);
      case FIT -> Math.max(widthInScaledVersion, heightInScaledVersion);
      default -> throw new NoWhenBranchMatchedException();
    };
    // A source smaller than the target divides to 0, and highestOneBit(0) is 0, so the result is
    // clamped to 1.
    return RangesKt.coerceAtLeast(sampleSize, 1);
  }

  public static final double computeSizeMultiplier(@Px int srcWidth, @Px int srcHeight, @Px int dstWidth, @Px int dstHeight, ContentScale2 scale) {
    // For 4000x3000 into 1000x1000 the multipliers are 0.25 and 0.333. FILL returns 0.333 and FIT
    // returns 0.25. A zero source size gives Infinity or NaN instead of throwing.
    double widthMultiplier = ((double) dstWidth) / ((double) srcWidth);
    double heightMultiplier = ((double) dstHeight) / ((double) srcHeight);
    return switch (scale) {
      case FILL -> Math.max(widthMultiplier, heightMultiplier);
      case FIT -> Math.min(widthMultiplier, heightMultiplier);
      default -> throw new NoWhenBranchMatchedException();
    };
  }

  /**
   * Follows the same FILL and FIT rule as the int version, using float arithmetic.
   */
  public static final float computeSizeMultiplier(@Px float srcWidth, @Px float srcHeight, @Px float dstWidth, @Px float dstHeight, ContentScale2 scale) {
    float widthMultiplier = dstWidth / srcWidth;
    float heightMultiplier = dstHeight / srcHeight;
    return switch (scale) {
      case FILL -> Math.max(widthMultiplier, heightMultiplier);
      case FIT -> Math.min(widthMultiplier, heightMultiplier);
      default -> throw new NoWhenBranchMatchedException();
    };
  }

  /**
   * Follows the same FILL and FIT rule, taking double inputs directly.
   */
  public static final double computeSizeMultiplier(@Px double srcWidth, @Px double srcHeight, @Px double dstWidth, @Px double dstHeight, ContentScale2 scale) {
    double widthMultiplier = dstWidth / srcWidth;
    double heightMultiplier = dstHeight / srcHeight;
    return switch (scale) {
      case FILL -> Math.max(widthMultiplier, heightMultiplier);
      case FIT -> Math.min(widthMultiplier, heightMultiplier);
      default -> throw new NoWhenBranchMatchedException();
    };
  }
}
