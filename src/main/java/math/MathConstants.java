package math;

/**
 * Double-precision E and PI, equal to Math.E and Math.PI.
 */
public final class MathConstants extends MathKt {
    public static final double E = 2.718281828459045D;
    public static final double PI = 3.141592653589793D;
}
