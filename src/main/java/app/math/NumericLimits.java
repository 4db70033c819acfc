/*
 * Each Taylor bound is derived from the field above it, and static fields initialize from top to
 * bottom. Moving a bound above the field it reads would make it read 0.0.
 */
package app.math;

/**
 * <strong>NumericLimits</strong>.
 * <br>
 * The purpose of this class is to
 * hold some common constants and
 * numerical limits.
 * Some of these constants are computed
 * once and stored here to avoid doing
 * the same thing over and over again.
 */
public final class NumericLimits {

    public static final NumericLimits INSTANCE;

    /**
     * {@link #LN2} is the value of ln(2).
     */
    public static final double LN2 = Math.log(2.0);

    /**
     * {@link #epsilon} is the Unit Of Least Precision value of 1.0.
     */
    public static final double epsilon = Math.ulp(1.0);

    /**
     * {@link #taylor_2_bound} is the square root of {@link #epsilon}.
     */
    public static final double taylor_2_bound = Math.sqrt(NumericLimits.epsilon);

    /**
     * Fourth root of epsilon: 2^-52 gives 2^-13, about 1.22e-4.
     */
    public static final double taylor_n_bound = Math.sqrt(NumericLimits.taylor_2_bound);

    /**
     * Reciprocal of 2^-26, which is 2^26, about 6.71e7.
     */
    public static final double upper_taylor_2_bound = 1d / NumericLimits.taylor_2_bound;

    /**
     * Reciprocal of 2^-13, which is 8192.
     */
    public static final double upper_taylor_n_bound = 1d / NumericLimits.taylor_n_bound;

    static {
        INSTANCE = new NumericLimits();
    }
}
