/*
 * Both methods are empty: calling them has no effect and returns nothing.
 */
package app.math;

/**
 * Holds the annotation targets of the {@link MathConstants} constants.
 */
public class MathConstantDocs {
    public static void getE$annotations() {}

    public static void getPI$annotations() {}
}
