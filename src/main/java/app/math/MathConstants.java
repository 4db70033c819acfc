package app.math;

/**
 * {@link MathConstants} class implements as a container for math constants.
 */
public final class MathConstants extends ConstantsBase {
    /**
     * The value of Euler's number e.
     */
    public static final double E = 2.718281828459045d;

    /**
     * The value of PI.
     */
    public static final double PI = 3.141592653589793d;
}
