/*
 * Static integer IDs for seven raw resources, the same names and values that the pricelock package
 * declares.
 */
package taxi.tap30.passenger.feature.ridepreview;

/**
 *  Class used to access all file resources
 */
public final class R$raw {
    private R$raw() {}

    public final static int anim_success_purchase = 0x7f130000;

    public final static int firebase_common_keep = 0x7f130009;

    public final static int firebase_crashlytics_keep = 0x7f13000a;

    /**
     * The two onboarding IDs are consecutive values, one apart.
     */
    public final static int golden_spot_onboarding_1 = 0x7f13000b;

    public final static int golden_spot_onboarding_2 = 0x7f13000c;

    public final static int gray_map = 0x7f13000d;

    public final static int webview_failure_animation = 0x7f130016;
}
