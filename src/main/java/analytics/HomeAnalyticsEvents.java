/*
 * Builds the home screen's analytics events for choosing an origin or a destination. Five fixed
 * events are created once and shared through getters. The two submit-click events are built fresh
 * on every call, marked for WebEngage tracking, and carry a user id and a timestamp.
 */
package analytics;

import calendar.DateTimeUtils;

import l30.z_2;

import m30.g1_2;

import events.AnalyticsEvent;

import taxi.tap30.passenger.domain.entity.TimeEpoch;

public final class HomeAnalyticsEvents {
    /**
     * These instances are shared static objects, so any change made to one is seen by every
     * caller.
     */
    public static final AnalyticsEvent selectDestinationButton = new AnalyticsEvent("select_destination_button", null, null, null, 14, null);
    public static final AnalyticsEvent selectDestinationPin = new AnalyticsEvent("select_destination_pin", null, null, null, 14, null);
    public static final AnalyticsEvent selectOriginButton = new AnalyticsEvent("select_origin_button", null, null, null, 14, null);
    public static final AnalyticsEvent selectOriginPin = new AnalyticsEvent("select_origin_pin", null, null, null, 14, null);
    public static final AnalyticsEvent tapSearchBar = new AnalyticsEvent("tap_search_bar", null, null, null, 14, null);

    public static final AnalyticsEvent getSelectDestinationEvent() {
        return selectDestinationButton;
    }

    public static final AnalyticsEvent getSelectDestinationPinEvent() {
        return selectDestinationPin;
    }

    public static final AnalyticsEvent getSelectOriginEvent() {
        return selectOriginButton;
    }

    public static final AnalyticsEvent getSelectOriginPinEvent() {
        return selectOriginPin;
    }

    public static final AnalyticsEvent getTapSearchBoxEvent() {
        return tapSearchBar;
    }

    /**
     * Builds a new event each time so the time param reflects this click, and a null user id is
     * recorded as "not set".
     */
    public static final AnalyticsEvent selectDestinationSubmitButtonClickedEvent(Integer num) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("home_select_destination_click", null, null, null, 14, null);
        analyticsEvent.setWebEngageTrack(true);
        // The time is the current epoch run through syncDeviceTimeWithServer_LqOKlZI and then
        // toJavaDate_LqOKlZI; both params are fixed when the event is built.
        analyticsEvent.setParams(g1_2.mapOf(z_2.to("userId", num != null ? num.toString() : "not set"), z_2.to("time", DateTimeUtils.toJavaDate_LqOKlZI(DateTimeUtils.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc())))));
        return analyticsEvent;
    }

    /**
     * Same as the destination variant, except for the event name home_select_origin_click.
     */
    public static final AnalyticsEvent selectOriginSubmitButtonClickedEvent(Integer num) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("home_select_origin_click", null, null, null, 14, null);
        analyticsEvent.setWebEngageTrack(true);
        analyticsEvent.setParams(g1_2.mapOf(z_2.to("userId", num != null ? num.toString() : "not set"), z_2.to("time", DateTimeUtils.toJavaDate_LqOKlZI(DateTimeUtils.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc())))));
        return analyticsEvent;
    }
}
