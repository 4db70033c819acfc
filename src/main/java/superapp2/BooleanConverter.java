/*
 * Maps true to 1 and false to 0.
 */
package superapp2;

public final class BooleanConverter {
    public static final int toInt(boolean superAppEnabledForCurrentDevice) {
        return superAppEnabledForCurrentDevice ? 1 : 0;
    }
}
