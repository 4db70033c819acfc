/*
 * Holds the integer resource ID of a single theme style.
 */
package app.bellaza;

public final class R$style {
    private R$style() {
    }

    public static final int CalbevanTheme = 2132083082;
}
