/*
 * Holds five view IDs; mapBoxView and mapboxView differ only in case and are distinct values.
 */
package app.bellaza;

public final class R$id {

    public static final int composeView = 0x7f0a019a;
    public static final int mapBoxView = 0x7f0a03ae;
    public static final int mapboxView = 0x7f0a03bb;
    public static final int mapBoxXViewOverlay = 0x7f0a03af;
    public static final int permissionView = 0x7f0a0488;

    private R$id() {
    }
}
