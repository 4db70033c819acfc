/*
 * Holds the integer resource ID of a single raw resource file.
 */
package app.bellaza;

public final class R$raw {
    private R$raw() {
    }

    public static final int hiwaykeystore = 2131951630;
}
