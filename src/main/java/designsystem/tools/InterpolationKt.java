/*
 * Blends two floats linearly; for example, lerp(2, 6, 0.25) = 0.75*2 + 0.25*6 = 3.
 */
package designsystem.tools;

public final class InterpolationKt {
    public static final float lerp(float start, float stop, float fraction) {
        return ((1.0f - fraction) * start) + (fraction * stop);
    }
}
