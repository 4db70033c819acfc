package app.bellaza;

/**
 * Mipmap IDs. The fields for the generic, bellaza and dorna launcher icons are each different
 * numbers, so choosing one picks that exact icon.
 */
public final class R$mipmap {
    /**
     * Private constructor. The class holds only static constants and is never instantiated.
     */
    private R$mipmap() {
    }

    public static final int ic_dorna_launcher = 2131755008;
    public static final int ic_dorna_launcher_round = 2131755009;
    public static final int ic_bellaza_launcher = 2131755010;
    public static final int ic_bellaza_launcher_foreground = 2131755011;
    public static final int ic_bellaza_launcher_round = 2131755012;
    public static final int ic_launcher = 2131755013;
    public static final int ic_launcher_round = 2131755014;
}
