package ridepreview.ui;

import analytics4.AnalyticsEvent;

/**
 * [kt] public final class RidePreviewEvents 
 */
public final class RidePreviewEvents {
    /**
     * Set once in the static block below, so every caller and getter sees the same instances.
     */
    public static final AnalyticsEvent rideSettingClick;
    public static final AnalyticsEvent rideSettingDestinationEdit;
    public static final AnalyticsEvent rideSettingAddDestination;
    public static final AnalyticsEvent rideSettingConfirm;

    public static final AnalyticsEvent getRideSettingClick() {
        return rideSettingClick;
    }

    public static final AnalyticsEvent getRideSettingDestinationEdit() {
        return rideSettingDestinationEdit;
    }

    public static final AnalyticsEvent getRideSettingAddDestination() {
        return rideSettingAddDestination;
    }

    public static final AnalyticsEvent getRideSettingConfirm() {
        return rideSettingConfirm;
    }

    static {
        // These strings are the reported event names; changing one changes what gets recorded, not
        // just this code.
        rideSettingClick = new AnalyticsEvent("ride_preview_setting_click", null, null, null, 14, null);
        rideSettingDestinationEdit = new AnalyticsEvent("ride_preview_destination_click", null, null, null, 14, null);
        rideSettingAddDestination = new AnalyticsEvent("ride_preview_add_destination_click", null, null, null, 14, null);
        rideSettingConfirm = new AnalyticsEvent("ride_preview_confirm_click", null, null, null, 14, null);
    }

}
