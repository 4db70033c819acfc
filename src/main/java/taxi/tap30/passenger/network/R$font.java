/*
 * Holds ten font resource IDs as compile-time int constants in a class that cannot be
 * instantiated. The values rise from 2131296256 to 2131296268, skipping 2131296261 through
 * 2131296263 between vazirmatn_extra_light and vazirmatn_light.
 */
package taxi.tap30.passenger.network;

public final class R$font {
    private R$font() {}

    public static final int dana_medium = 2131296256;

    public static final int vazirmatn_black = 2131296257;

    public static final int vazirmatn_bold = 2131296258;

    public static final int vazirmatn_extra_bold = 2131296259;

    public static final int vazirmatn_extra_light = 2131296260;

    public static final int vazirmatn_light = 2131296264;

    public static final int vazirmatn_medium = 2131296265;

    public static final int vazirmatn_regular = 2131296266;

    public static final int vazirmatn_semi_bold = 2131296267;

    public static final int vazirmatn_thin = 2131296268;
}
