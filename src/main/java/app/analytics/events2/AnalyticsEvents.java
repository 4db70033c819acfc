/*
 * Holds the home screen's analytics events: five shared constants with no params, exposed through
 * getters, and two factories that build a fresh event on every call for the origin and destination
 * submit clicks. Only the factory events get the extra tracking flag and a params map with a user
 * id and a time.
 */
package app.analytics.events2;

import h30.z_2;

import app.kotlin.collections.g1_2;

import analytics4.AnalyticsEvent;

import java.util.Map;

import taxi.tap30.passenger.domain.entity.TimeEpoch;

import app.datetime.format.TimeUtilsKt;

public final class AnalyticsEvents {
    /**
     * Each constant is one shared instance, and its getter hands out that same object, so a setter
     * called on it changes it for every caller.
     */
    public static final AnalyticsEvent selectOriginButtonEvent = new AnalyticsEvent("select_origin_button", null, null, null, 14, null);
    public static final AnalyticsEvent selectDestinationButtonEvent = new AnalyticsEvent("select_destination_button", null, null, null, 14, null);
    public static final AnalyticsEvent selectOriginPinEvent = new AnalyticsEvent("select_origin_pin", null, null, null, 14, null);
    public static final AnalyticsEvent selectDestinationPinEvent = new AnalyticsEvent("select_destination_pin", null, null, null, 14, null);
    public static final AnalyticsEvent tapSearchBarEvent = new AnalyticsEvent("tap_search_bar", null, null, null, 14, null);

    /**
     * Getter and field names differ: this one returns the button event, not the pin event.
     */
    public static final AnalyticsEvent getSelectDestinationEvent() {
        return selectDestinationButtonEvent;
    }

    public static final AnalyticsEvent getSelectDestinationPinEvent() {
        return selectDestinationPinEvent;
    }

    public static final AnalyticsEvent getSelectOriginEvent() {
        return selectOriginButtonEvent;
    }

    public static final AnalyticsEvent getSelectOriginPinEvent() {
        return selectOriginPinEvent;
    }

    public static final AnalyticsEvent getTapSearchBoxEvent() {
        return tapSearchBarEvent;
    }

    /**
     * A new event is built per call, so params set here never reach other clicks; the destination
     * factory below differs only in the event name.
     */
    public static final AnalyticsEvent selectOriginSubmitButtonClickedEvent(Integer passengerId) {
        AnalyticsEvent event = new AnalyticsEvent("home_select_origin_click", null, null, null, 14, null);
        event.setWebEngageTrack(true);
        // A null passengerId is sent as the text "not set"; the time value is the current
        // TimeEpoch passed through syncDeviceTimeWithServer and then toJavaDate.
        Map map = g1_2.mapOf(z_2.to("userId", passengerId != null ? passengerId.toString() : "not set"), z_2.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        event.setParams(map);
        return event;
    }

    public static final AnalyticsEvent selectDestinationSubmitButtonClickedEvent(Integer passengerId) {
        AnalyticsEvent event = new AnalyticsEvent("home_select_destination_click", null, null, null, 14, null);
        event.setWebEngageTrack(true);
        Map map = g1_2.mapOf(z_2.to("userId", passengerId != null ? passengerId.toString() : "not set"), z_2.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        event.setParams(map);
        return event;
    }
}
