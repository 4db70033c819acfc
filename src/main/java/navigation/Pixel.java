/*
 * Wraps a float amount of pixels. The static _impl and arithmetic methods take raw floats so
 * callers can work with the unboxed value, while the instance methods delegate to them for the
 * boxed form. toDp converts using the density provided to the current composition.
 */
package navigation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.marker.b_2;

/**
 * Inline value class holding an amount in pixels.
 */
@b_2
public final class Pixel {
    /**
     * The only state; equality, hashing and the string form are all derived from it.
     */
    public final float value;

    public static final Pixel box_impl(float f) {
        return new Pixel(f);
    }

    public static float constructor_impl(float f) {
        return f;
    }

    @Stable
    public static final float div_iQ5Pa2Y(float value, float other) {
        // Plain float division with no zero check, so 10 / 0 gives Infinity and 0 / 0 gives NaN.
        return constructor_impl(value / other);
    }

    public static boolean equals_impl(float value, Object obj) {
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ. Any
        // object that is not a Pixel is unequal.
        return (obj instanceof Pixel) && Float.compare(value, ((Pixel) obj).unbox_impl()) == 0;
    }

    public static final boolean equals_impl0(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static int hashCode_impl(float f) {
        // floatToIntBits matches the equality used by Float.compare, which keeps hashCode
        // consistent with equals.
        return Float.floatToIntBits(f);
    }

    @Stable
    public static final float minus_iQ5Pa2Y(float value, float other) {
        return constructor_impl(value - other);
    }

    @Stable
    public static final float plus_iQ5Pa2Y(float value, float other) {
        return constructor_impl(value + other);
    }

    public static String toString_impl(float f) {
        // For example, 12.5f yields "Pixel(value=12.5)".
        return "Pixel(value=" + f + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public String toString() {
        return toString_impl(this.value);
    }

    public final float unbox_impl() {
        return this.value;
    }

    public Pixel(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }

    @Composable
    public static final float toDp_chRvn1I(float value, Composer $composer, int $changed) {
        // The start and end replace-group calls must stay paired on every path, or the composer's
        // group nesting is corrupted; tracing runs only while a trace is in progress.
        $composer.startReplaceGroup(928902956);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(928902956, $changed, -1, "taxi.tap30.passenger.compose.tools.Pixel.toDp (Pixel.kt:20)");
        }
        // Reads LocalDensity from the composition, so the result follows the current density; for
        // example, at density 2, 100 pixels become 50 dp.
        float dp = $composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM_2(value);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return dp;
    }
}
