/*
 * Floating-point thresholds filled in one static block, where order matters because each bound is
 * derived from the one before it.
 */
package math;

public final class NumericConstants {
    public static final NumericConstants INSTANCE;
    public static final double LN2;
    public static final double epsilon;
    public static final double taylor_2_bound;
    public static final double taylor_n_bound;
    public static final double upper_taylor_2_bound;
    public static final double upper_taylor_n_bound;

    static {
        INSTANCE = new NumericConstants();
        LN2 = Math.log(2.0D);
        // ulp(1.0) is 2^-52, about 2.22e-16, so taylor_2_bound comes out as 2^-26 and
        // taylor_n_bound as 2^-13.
        epsilon = Math.ulp(1.0D);
        taylor_2_bound = Math.sqrt(epsilon);
        taylor_n_bound = Math.sqrt(taylor_2_bound);
        // The reciprocals are 2^26 = 67108864 and 2^13 = 8192.
        upper_taylor_2_bound = 1.0D / taylor_2_bound;
        upper_taylor_n_bound = 1.0D / taylor_n_bound;
    }
}
