/*
 * Integer IDs for raw resources, exposed as static constants that code in this package reads
 * directly.
 */
package taxi.tap30.passenger.feature.pricelock;

/**
 *  Class used to access all file resources
 */
public final class R$raw {
    /**
     * The private constructor keeps this constants holder from ever being instantiated.
     */
    private R$raw() {}

    public final static int anim_success_purchase = 0x7f130000;

    public final static int firebase_common_keep = 0x7f130009;

    public final static int firebase_crashlytics_keep = 0x7f13000a;

    public final static int golden_spot_onboarding_1 = 0x7f13000b;

    public final static int golden_spot_onboarding_2 = 0x7f13000c;

    public final static int gray_map = 0x7f13000d;

    public final static int webview_failure_animation = 0x7f130016;
}
