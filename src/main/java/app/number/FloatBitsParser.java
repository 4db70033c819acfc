package app.number;

/**
 * [NumberParser] implementation for [Float].
 */
public class FloatBitsParser extends NumberParser {
    /**
     * Float bits are returned as a sign-extended long, so values with the top bit set, such as
     * negative infinity, become negative longs.
     */
    @Override
    public long getNanBits() {
        return Float.floatToRawIntBits(Float.NaN);
    }

    @Override
    public long getNegativeInfinityBits() {
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }

    @Override
    public long getPositiveInfinityBits() {
        return Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
    }

    /**
     * The substring from start to end is built only when the precomputed parse returns NaN.
     * Otherwise the text is never read.
     */
    @Override
    public long parseFirstBits(CharSequence string, int start, int end, boolean negative, long mantissa, int exponent, boolean hasExponent, int expDigits) {
        float result = FloatParsing.parseFast(negative, mantissa, exponent, hasExponent, expDigits);
        // NaN means the fast path gave no result, so fall back to Float.parseFloat
        if (false == Float.isNaN(result)) return Float.floatToRawIntBits(result);
        return Float.floatToRawIntBits(
            Float.parseFloat(string.subSequence(start, end).toString())
        );
    }

    /**
     * Same as parseFirstBits, but the first attempt goes through parseFallback.
     */
    @Override
    public long parseSecondBits(CharSequence string, int start, int end, boolean negative, long mantissa, int exponent, boolean hasExponent, int expDigits) {
        float result = FloatParsing.parseFallback(negative, mantissa, exponent, hasExponent, expDigits);
        // NaN means the fast path gave no result, so fall back to Float.parseFloat
        if (false == Float.isNaN(result)) return Float.floatToRawIntBits(result);
        return Float.floatToRawIntBits(
            Float.parseFloat(string.subSequence(start, end).toString())
        );
    }
}
