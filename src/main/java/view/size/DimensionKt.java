/*
 * Wraps a pixel count as Dimension.Pixels and reads pixels back from a Dimension, with a fallback.
 */
package view.size;

import androidx.annotation.Px;

import kotlin.jvm.functions.Function0;

public final class DimensionKt {
    public static final Dimension.Pixels Dimension(@Px int px) {
        return new Dimension.Pixels(px);
    }

    /**
     * orElse runs only for values that are not Pixels, such as WrapContent.
     */
    public static final int pxOrElse(Dimension receiver, Function0<Integer> orElse) {
        if (receiver instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) receiver).px;
        }
        return orElse.invoke();
    }
}
