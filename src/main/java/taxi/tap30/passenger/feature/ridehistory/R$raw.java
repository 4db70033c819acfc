/*
 * Static integer IDs for four raw resources; each value matches the one other packages assign to
 * the same name.
 */
package taxi.tap30.passenger.feature.ridehistory;

/**
 *  Class used to access all file resources
 */
public final class R$raw {
    private R$raw() {}

    public final static int firebase_common_keep = 0x7f130009;

    public final static int firebase_crashlytics_keep = 0x7f13000a;

    public final static int gray_map = 0x7f13000d;

    public final static int webview_failure_animation = 0x7f130016;
}
