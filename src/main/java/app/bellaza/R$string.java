/*
 * Maps each string resource name to the int ID that the Android resource system uses to fetch its
 * text. User-facing wording stays in the resource tables, and code refers to it by field name. The
 * class has only static final ints, with no state or methods. A caller passes one of these IDs to
 * a platform text lookup, which returns the text for the device's current configuration, so the
 * same field can yield different wording on different devices.
 */
package app.bellaza;

/**
 * Used only as a namespace, since the constructor is private. Because each field is a compile-time
 * constant, Java copies its value into every class that reads it. A changed value therefore
 * reaches those classes only when they are rebuilt.
 */
public final class R$string {

    /**
     * Every value here starts with 0x7f14, the type byte shared by all strings in this table. For
     * app_name, 0x7f14007c splits into package 0x7f, type 0x14 and entry 0x007c, which is 124. An
     * int with another type byte, such as a drawable's 0x7f08 prefix, does not name a string in
     * this class.
     */
    public static final int app_name = 0x7f14007c;
    public static final int bellaza_24_hours = 0x7f14039b;
    public static final int bellaza_about_us = 0x7f14039c;
    public static final int bellaza_access_permission = 0x7f14039d;
    public static final int bellaza_access_to_your_gps = 0x7f14039e;
    public static final int bellaza_access_to_your_gps_description = 0x7f14039f;
    public static final int bellaza_access_to_your_location = 0x7f1403a0;
    public static final int bellaza_access_to_your_location_description = 0x7f1403a1;
    public static final int bellaza_add = 0x7f1403a2;
    public static final int bellaza_add_a_location_at_this_point = 0x7f1403a3;
    public static final int bellaza_add_home = 0x7f1403a4;
    public static final int bellaza_add_place = 0x7f1403a5;
    public static final int bellaza_add_selected_address = 0x7f1403a6;
    public static final int bellaza_add_workplace = 0x7f1403a7;
    public static final int bellaza_address = 0x7f1403a8;
    public static final int bellaza_address_confirmation = 0x7f1403a9;
    public static final int bellaza_address_title = 0x7f1403aa;
    public static final int bellaza_an_error_happened = 0x7f1403ab;
    public static final int bellaza_and = 0x7f1403ac;
    public static final int bellaza_app_is_deprecated = 0x7f1403ad;
    /**
     * app_name, bellaza_app_name_fa and bellaza_calbevan_app_name_fa are three separate entries, with
     * values 0x7f14007c, 0x7f1403ae and 0x7f1403f5. Replacing one with another in a caller changes
     * which text is shown, with no error to flag it.
     */
    public static final int bellaza_app_name_fa = 0x7f1403ae;
    public static final int bellaza_are_you_sure_you_want_to_delete_this_address = 0x7f1403af;
    public static final int bellaza_automatic = 0x7f1403b0;
    public static final int bellaza_bullet_point = 0x7f1403b1;
    public static final int bellaza_call_select_number = 0x7f1403b2;
    public static final int bellaza_call_title = 0x7f1403b3;
    public static final int bellaza_cancellation = 0x7f1403b4;
    public static final int bellaza_close = 0x7f1403b5;
    public static final int bellaza_closed = 0x7f1403b6;
    public static final int bellaza_closing_soon = 0x7f1403b7;
    public static final int bellaza_confirm = 0x7f1403b8;
    public static final int bellaza_contact_number_with_value = 0x7f1403b9;
    public static final int bellaza_contact_support = 0x7f1403ba;
    public static final int bellaza_continue_writing = 0x7f1403bb;
    public static final int bellaza_coordinates = 0x7f1403bc;
    public static final int bellaza_copied = 0x7f1403bd;
    public static final int bellaza_crowdsourcing_confirm = 0x7f1403be;
    public static final int bellaza_crowdsourcing_reject = 0x7f1403bf;
    public static final int bellaza_current_day = 0x7f1403c0;
    public static final int bellaza_current_position = 0x7f1403c1;
    public static final int bellaza_day = 0x7f1403c2;
    public static final int bellaza_description = 0x7f1403c3;
    public static final int bellaza_description_character_counter = 0x7f1403c4;
    public static final int bellaza_description_maximum_error = 0x7f1403c5;
    public static final int bellaza_description_minimum_error = 0x7f1403c6;
    public static final int bellaza_description_minimum_hint = 0x7f1403c7;
    public static final int bellaza_desired_address = 0x7f1403c8;
    public static final int bellaza_despite_the_disruption_we_are_staying_on_track = 0x7f1403c9;
    public static final int bellaza_despite_the_disruption_your_current_location_was_found = 0x7f1403ca;
    public static final int bellaza_detail_rating_count = 0x7f1403cb;
    public static final int bellaza_detail_review_count = 0x7f1403cc;
    public static final int bellaza_developers_panel = 0x7f1403cd;
    public static final int bellaza_discard_report_question = 0x7f1403ce;
    public static final int bellaza_driving_simulator = 0x7f1403cf;
    public static final int bellaza_driving_speed = 0x7f1403d0;
    public static final int bellaza_edit = 0x7f1403d3;
    public static final int bellaza_edit_information = 0x7f1403d4;
    public static final int bellaza_edit_selected_address = 0x7f1403d5;
    public static final int bellaza_email_copied = 0x7f1403d6;
    public static final int bellaza_email_with_value = 0x7f1403d7;
    public static final int bellaza_end_trip = 0x7f1403d8;
    public static final int bellaza_enter_the_traffic_plan = 0x7f1403d9;
    public static final int bellaza_entry_into_the_air_pollution_plan = 0x7f1403da;
    public static final int bellaza_estimated_time_to_arrival = 0x7f1403db;
    /**
     * The duration strings are all distinct entries: bellaza_eta_hours is 0x7f1403dc,
     * bellaza_eta_minutes is 0x7f1403dd, bellaza_hours is 0x7f1403ea, bellaza_minutes is 0x7f1403f7 and
     * bellaza_with_value_minutes is 0x7f14045b. A caller must choose the exact field whose text
     * matches the format it builds.
     */
    public static final int bellaza_eta_hours = 0x7f1403dc;
    public static final int bellaza_eta_minutes = 0x7f1403dd;
    public static final int bellaza_exit = 0x7f1403de;
    public static final int bellaza_exit_routing_description = 0x7f1403df;
    public static final int bellaza_exit_routing_title = 0x7f1403e0;
    public static final int bellaza_failed_to_send_please_try_again = 0x7f1403e1;
    public static final int bellaza_first_rating_prompt = 0x7f1403e2;
    /**
     * The weekday entries are ordered by name, not by calendar. bellaza_friday is 0x7f1403e3,
     * bellaza_monday is 0x7f1403f8, bellaza_saturday is 0x7f140428 and bellaza_sunday is 0x7f14043d, so
     * a day number cannot become an ID by adding an offset. Each day must be mapped to its field
     * explicitly.
     */
    public static final int bellaza_friday = 0x7f1403e3;
    public static final int bellaza_from_origin_with_value = 0x7f1403e4;
    public static final int bellaza_from_saturday_to_wednesday_from_six_and_a_half_to_eighteen = 0x7f1403e5;
    public static final int bellaza_general_information = 0x7f1403e6;
    public static final int bellaza_holiday = 0x7f1403e7;
    public static final int bellaza_home = 0x7f1403e8;
    public static final int bellaza_hour_range = 0x7f1403e9;
    public static final int bellaza_hours = 0x7f1403ea;
    public static final int bellaza_in_routing = 0x7f1403eb;
    public static final int bellaza_inappropriate_description_placeholder = 0x7f1403ec;
    public static final int bellaza_inappropriate_place_question = 0x7f1403ed;
    public static final int bellaza_inappropriate_place_report = 0x7f1403ee;
    public static final int bellaza_km_per_hr = 0x7f1403f0;
    public static final int bellaza_loading_error = 0x7f1403f1;
    public static final int bellaza_long_click_tutorial_description = 0x7f1403f2;
    public static final int bellaza_long_click_tutorial_title = 0x7f1403f3;
    public static final int bellaza_map_settings = 0x7f1403f4;
    public static final int bellaza_calbevan_app_name_fa = 0x7f1403f5;
    public static final int bellaza_minutes = 0x7f1403f7;
    public static final int bellaza_monday = 0x7f1403f8;
    public static final int bellaza_more_phone_numbers_with_value = 0x7f1403f9;
    public static final int bellaza_move_map_and_put_marker_on_your_destined_point = 0x7f1403fa;
    public static final int bellaza_near_destination = 0x7f1403fb;
    public static final int bellaza_night = 0x7f1403fc;
    public static final int bellaza_no_result_found = 0x7f1403fd;
    public static final int bellaza_no_reviews = 0x7f1403fe;
    public static final int bellaza_not_registered = 0x7f1403ff;
    public static final int bellaza_off = 0x7f140400;
    public static final int bellaza_on = 0x7f140401;
    public static final int bellaza_open = 0x7f140402;
    public static final int bellaza_open_24_hours = 0x7f140403;
    /**
     * bellaza_open_until (0x7f140405), bellaza_opens_at (0x7f140408) and bellaza_opens_at_hour
     * (0x7f140409) are separate strings. Code that shows opening status must choose among them by
     * case rather than treat them as interchangeable.
     */
    public static final int bellaza_open_until = 0x7f140405;
    public static final int bellaza_opening_hours = 0x7f140406;
    public static final int bellaza_opening_soon = 0x7f140407;
    public static final int bellaza_opens_at = 0x7f140408;
    public static final int bellaza_opens_at_hour = 0x7f140409;
    public static final int bellaza_phone_number = 0x7f14040a;
    public static final int bellaza_photos = 0x7f14040b;
    public static final int bellaza_please_check_spelling_and_connection = 0x7f14040c;
    public static final int bellaza_please_try_again = 0x7f14040d;
    public static final int bellaza_please_write_your_description = 0x7f14040e;
    public static final int bellaza_poi_rating_question = 0x7f14040f;
    /**
     * Shares a name stem with the drawable ic_bellaza_police, but this is a string entry
     * (0x7f140410), while that one is a drawable (0x7f080312 belongs to the speed bump; the police
     * icon is 0x7f08030c). Passing a string ID where an image ID is expected names the wrong kind
     * of resource.
     */
    public static final int bellaza_police = 0x7f140410;
    public static final int bellaza_preview_button_title = 0x7f140411;
    public static final int bellaza_privacy_and_security_of_users = 0x7f140412;
    public static final int bellaza_rating = 0x7f140413;
    public static final int bellaza_rating_and_review = 0x7f140414;
    public static final int bellaza_rating_moderation_description = 0x7f140415;
    public static final int bellaza_rating_submission_failed = 0x7f140416;
    public static final int bellaza_rating_submitted_successfully = 0x7f140417;
    public static final int bellaza_reject = 0x7f140418;
    public static final int bellaza_remove = 0x7f140419;
    public static final int bellaza_remove_selected_address = 0x7f14041a;
    public static final int bellaza_report_problem = 0x7f14041b;
    public static final int bellaza_report_road_issue = 0x7f14041c;
    public static final int bellaza_report_software_issues = 0x7f14041d;
    public static final int bellaza_report_submission_failed = 0x7f14041e;
    public static final int bellaza_report_submitted_successfully = 0x7f14041f;
    public static final int bellaza_required_description = 0x7f140420;
    public static final int bellaza_return_to_following = 0x7f140421;
    public static final int bellaza_review_count = 0x7f140422;
    public static final int bellaza_reviews = 0x7f140423;
    public static final int bellaza_route_steps = 0x7f140424;
    public static final int bellaza_routes = 0x7f140425;
    public static final int bellaza_routing = 0x7f140426;
    public static final int bellaza_routing_only_from_current_location = 0x7f140427;
    public static final int bellaza_saturday = 0x7f140428;
    public static final int bellaza_save = 0x7f140429;
    public static final int bellaza_search = 0x7f14042a;
    public static final int bellaza_searching = 0x7f14042b;
    public static final int bellaza_select_a_location_on_the_map = 0x7f14042c;
    public static final int bellaza_select_address = 0x7f14042d;
    public static final int bellaza_select_origin = 0x7f14042e;
    public static final int bellaza_select_rating = 0x7f14042f;
    public static final int bellaza_select_the_selected_location = 0x7f140430;
    public static final int bellaza_selected_addresses = 0x7f140431;
    public static final int bellaza_selected_destination = 0x7f140432;
    public static final int bellaza_selected_destination_title = 0x7f140433;
    public static final int bellaza_selected_point = 0x7f140434;
    public static final int bellaza_send_report = 0x7f140435;
    public static final int bellaza_settings = 0x7f140436;
    public static final int bellaza_show_route = 0x7f140437;
    /**
     * bellaza_speed_bump (0x7f140438) and the drawable ic_bellaza_speed_bump (0x7f080312) have
     * different type bytes. So text and icon for the same hazard always come from two different
     * fields.
     */
    public static final int bellaza_speed_bump = 0x7f140438;
    public static final int bellaza_speed_limit_camera = 0x7f140439;
    public static final int bellaza_start = 0x7f14043a;
    public static final int bellaza_status_with_time = 0x7f14043b;
    public static final int bellaza_submit = 0x7f14043c;
    public static final int bellaza_sunday = 0x7f14043d;
    public static final int bellaza_thank_you_for_using_app_name_value_navigation_app = 0x7f14043e;
    public static final int bellaza_thank_you_for_your_opinion = 0x7f14043f;
    public static final int bellaza_thanks_for_your_contribution = 0x7f140440;
    public static final int bellaza_thanks_for_your_feedback = 0x7f140441;
    public static final int bellaza_the_selected_address_was_successfully_deleted = 0x7f140442;
    public static final int bellaza_the_selected_address_was_successfully_registered = 0x7f140443;
    public static final int bellaza_there_is_a_problem_communicating_with_the_server = 0x7f140444;
    public static final int bellaza_there_was_a_problem_please_try_again = 0x7f140445;
    public static final int bellaza_thursday = 0x7f140446;
    public static final int bellaza_to_destination_with_value = 0x7f140447;
    public static final int bellaza_trip_with_sollafen = 0x7f140448;
    public static final int bellaza_try_again = 0x7f140449;
    public static final int bellaza_tuesday = 0x7f14044a;
    public static final int bellaza_turn_gps_on = 0x7f14044b;
    public static final int bellaza_unavailable_value = 0x7f14044c;
    public static final int bellaza_understood = 0x7f14044d;
    public static final int bellaza_user_id_copied = 0x7f14044e;
    public static final int bellaza_value_with_two_points = 0x7f14044f;
    public static final int bellaza_version_name = 0x7f140450;
    public static final int bellaza_voice_settings = 0x7f140451;
    public static final int bellaza_warning = 0x7f140452;
    public static final int bellaza_website = 0x7f140453;
    public static final int bellaza_wednesday = 0x7f140454;
    public static final int bellaza_where_are_you_going = 0x7f140455;
    public static final int bellaza_with_existing_settings_routing_is_not_available = 0x7f140456;
    /**
     * The distance and time entries are separate: kilometers is 0x7f140459, meters is 0x7f14045a
     * and minutes is 0x7f14045b. A caller that switches units must switch the field as well, not
     * only the number it formats.
     */
    public static final int bellaza_with_value_kilometers = 0x7f140459;
    public static final int bellaza_with_value_meters = 0x7f14045a;
    public static final int bellaza_with_value_minutes = 0x7f14045b;
    public static final int bellaza_workplace = 0x7f14045c;
    public static final int bellaza_your_location = 0x7f14045d;
    public static final int bellaza_your_location_has_not_been_found_yet = 0x7f14045e;
    /**
     * Only the ID of this entry is stored here. Its text sits in the string resources and is read
     * at runtime through this ID, like any other string in the class. It has the highest value in
     * the class, 0x7f14057d.
     */
    public static final int mapbox_access_token = 0x7f14057d;

    /**
     * Private and empty, so no instance can be created from outside. All access goes through the
     * static fields.
     */
    private R$string() {
    }
}
