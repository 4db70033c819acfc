package math;

/**
 * Two empty static methods paired with E and PI; each does nothing.
 */
public class MathConstantsKt {
    public static void getE$annotations() {
    }

    public static void getPI$annotations() {
    }
}
