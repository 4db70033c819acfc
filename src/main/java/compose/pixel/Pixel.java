/*
 * Wraps a float pixel count as a value type: arithmetic helpers take and return raw floats,
 * box_impl wraps one in a Pixel object when needed, and equality, hashing and toString on the
 * object delegate to the static _impl forms, so boxed and raw values compare the same way.
 */
package compose.pixel;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.platform.CompositionLocalsKt;

import markers.InlineClass;

@InlineClass
public final class Pixel {
    public final float value;

    public Pixel(float f) {
        this.value = f;
    }

    public static final Pixel box_impl(float f) {
        return new Pixel(f);
    }

    public static float constructor_impl(float f) {
        // Returns its input unchanged; every helper routes results through here, so the raw float
        // stands for the pixel value.
        return f;
    }

    @Stable
    public static final float div_iQ5Pa2Y(float $this$div_u2uoSUM, float other) {
        // Plain float division, so dividing by zero yields Infinity or NaN rather than throwing,
        // e.g. 6f / 0f gives Infinity.
        return constructor_impl($this$div_u2uoSUM / other);
    }

    public static boolean equals_impl(float f, Object obj) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return (obj instanceof Pixel) && Float.compare(f, ((Pixel) obj).unbox_impl()) == 0;
    }

    public static final boolean equals_impl0(float p1, float p2) {
        return Float.compare(p1, p2) == 0;
    }

    public static int hashCode_impl(float f) {
        // floatToIntBits matches that rule: 0.0 and -0.0 hash differently, and all NaNs hash
        // alike.
        return Float.floatToIntBits(f);
    }

    @Stable
    public static final float minus_iQ5Pa2Y(float $this$minus_u2uoSUM, float other) {
        return constructor_impl($this$minus_u2uoSUM - other);
    }

    @Stable
    public static final float plus_iQ5Pa2Y(float $this$plus_u2uoSUM, float other) {
        return constructor_impl($this$plus_u2uoSUM + other);
    }

    @Composable
    public static final float toDp_chRvn1I(float $this$toDp, Composer $composer, int $changed) {
        $composer.startReplaceGroup(928902956);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(928902956, $changed, -1, "taxi.tap30.passenger.compose.tools.Pixel.toDp (Pixel.kt:20)");
        }
        // Reads LocalDensity, so the result changes with screen density; at density 2.0, 10 px
        // become 5 dp.
        float dp = $composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM_2($this$toDp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the replace group opened at the start; the two calls must stay paired.
        $composer.endReplaceGroup();
        return dp;
    }

    public static String toString_impl(float f) {
        return "Pixel(value=" + f + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final float getValue() {
        return this.value;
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
}
