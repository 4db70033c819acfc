/*
 * Integer resource IDs for two colors; the private constructor blocks instances.
 */
package app.bellaza;

public final class R$color {
    private R$color() {
    }

    public static final int ic_bellaza_launcher_background = 2131099872;
    public static final int white = 2131100743;
}
