/*
 * Static integer IDs for the raw resources this package refers to.
 */
package taxi.tap30.passenger.feature.ride;

/**
 *  Class used to access all file resources
 */
public final class R$raw {
    private R$raw() {}

    /**
     * Same value as in the other packages that declare this name.
     */
    public final static int anim_success_purchase = 0x7f130000;

    public final static int firebase_common_keep = 0x7f130009;

    public final static int firebase_crashlytics_keep = 0x7f13000a;

    public final static int gray_map = 0x7f13000d;

    public final static int webview_failure_animation = 0x7f130016;
}
