/*
 * Maps string-resource names to int identifiers for the trip-progress UI package. The names cover
 * support-library widget text, Play services prompts, startup, and this package's own labels and
 * unit names. Code reads a field and hands the int to an Android resource lookup to get the
 * localized text, so the numbers carry no meaning of their own. The class holds only constants and
 * cannot be instantiated, so there is no state or call order to respect.
 */
package com.mapbox.navigation.ui.tripprogress;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * Referencing classes copy the value when they compile, so changing a number here does not reach
 * callers built earlier.
 */
public final class R$string {
    /**
     * Entries are sorted by name, and their values rise in the same order with no repeats. Each
     * identifier must stay unique, since two names sharing a value would resolve to the same text.
     */
    public static final int abc_action_bar_home_description = 0x7f140009;
    public static final int abc_action_bar_up_description = 0x7f14000a;
    public static final int abc_action_menu_overflow_description = 0x7f14000b;
    public static final int abc_action_mode_done = 0x7f14000c;
    public static final int abc_activity_chooser_view_see_all = 0x7f14000d;
    public static final int abc_activitychooserview_choose_application = 0x7f14000e;
    public static final int abc_capital_off = 0x7f14000f;
    public static final int abc_capital_on = 0x7f140010;
    public static final int abc_menu_alt_shortcut_label = 0x7f140011;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f140012;
    public static final int abc_menu_delete_shortcut_label = 0x7f140013;
    public static final int abc_menu_enter_shortcut_label = 0x7f140014;
    public static final int abc_menu_function_shortcut_label = 0x7f140015;
    public static final int abc_menu_meta_shortcut_label = 0x7f140016;
    public static final int abc_menu_shift_shortcut_label = 0x7f140017;
    public static final int abc_menu_space_shortcut_label = 0x7f140018;
    public static final int abc_menu_sym_shortcut_label = 0x7f140019;
    public static final int abc_prepend_shortcut_label = 0x7f14001a;
    public static final int abc_search_hint = 0x7f14001b;
    public static final int abc_searchview_description_clear = 0x7f14001c;
    public static final int abc_searchview_description_query = 0x7f14001d;
    public static final int abc_searchview_description_search = 0x7f14001e;
    public static final int abc_searchview_description_submit = 0x7f14001f;
    public static final int abc_searchview_description_voice = 0x7f140020;
    public static final int abc_shareactionprovider_share_with = 0x7f140021;
    public static final int abc_shareactionprovider_share_with_application = 0x7f140022;
    public static final int abc_toolbar_collapse_description = 0x7f140023;
    public static final int androidx_startup = 0x7f14007a;
    public static final int common_google_play_services_enable_button = 0x7f140139;
    public static final int common_google_play_services_enable_text = 0x7f14013a;
    public static final int common_google_play_services_enable_title = 0x7f14013b;
    public static final int common_google_play_services_install_button = 0x7f14013c;
    public static final int common_google_play_services_install_text = 0x7f14013d;
    public static final int common_google_play_services_install_title = 0x7f14013e;
    public static final int common_google_play_services_notification_channel_name = 0x7f14013f;
    public static final int common_google_play_services_notification_ticker = 0x7f140140;
    public static final int common_google_play_services_unknown_issue = 0x7f140141;
    public static final int common_google_play_services_unsupported_text = 0x7f140142;
    public static final int common_google_play_services_update_button = 0x7f140143;
    public static final int common_google_play_services_update_text = 0x7f140144;
    public static final int common_google_play_services_update_title = 0x7f140145;
    public static final int common_google_play_services_updating_text = 0x7f140146;
    public static final int common_google_play_services_wear_update_text = 0x7f140147;
    public static final int common_open_on_phone = 0x7f140148;
    public static final int common_signin_button_text = 0x7f140149;
    public static final int common_signin_button_text_long = 0x7f14014a;
    /**
     * The constants from here through mapbox_unit_yards carry the mapbox_ prefix, unlike the abc_,
     * common_ and other prefixed entries around them.
     */
    public static final int mapbox_end_navigation = 0x7f140589;
    public static final int mapbox_eta_format = 0x7f14058a;
    public static final int mapbox_free_drive_session = 0x7f14058b;
    public static final int mapbox_navigation_is_starting = 0x7f14058e;
    public static final int mapbox_stop_session = 0x7f140593;
    public static final int mapbox_trip_progress_text_divider_landscape = 0x7f140597;
    /**
     * These hold no conversion factors. Each is only the key for a unit label, and the choice
     * between feet, yards, miles, meters or kilometers is left to whoever reads them.
     */
    public static final int mapbox_unit_feet = 0x7f140598;
    public static final int mapbox_unit_hr = 0x7f140599;
    public static final int mapbox_unit_kilometers = 0x7f14059a;
    public static final int mapbox_unit_meters = 0x7f14059b;
    public static final int mapbox_unit_miles = 0x7f14059c;
    public static final int mapbox_unit_min = 0x7f14059d;
    public static final int mapbox_unit_yards = 0x7f14059e;
    public static final int search_menu_title = 0x7f140903;
    public static final int status_bar_notification_info_overflow = 0x7f1409bd;

    /**
     * The private constructor blocks instantiation, so all access goes through the static fields.
     */
    private R$string() {}
}
