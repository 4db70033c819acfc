/*
 * Holds the int identifiers used to look up string resources at runtime, with one public constant
 * per entry. Callers pass a field such as R$string.abc_search_hint to a resource-reading API
 * instead of a literal number. No method runs here and no state changes, so call order does not
 * matter. The private constructor means the class is used only through its static fields.
 */
package taxi.tap30.common;

/**
 * Declared final and holding only static members, so there is nothing to subclass or override and
 * every access goes through the class name.
 */
public final class R$string {
    /**
     * Every field is a static final int with a constant initializer, so the Java compiler copies
     * its value into each class that reads it. Changing a number here does not change it for
     * callers compiled earlier. They keep the old value until they are recompiled, so this table
     * and its readers must be rebuilt together.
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
    /**
     * The values rise in step with declaration order but are not contiguous. After 0x7f140023 the
     * next value is 0x7f14007d, so no code may derive one identifier from another by adding an
     * offset.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f14007d;
    public static final int bottom_sheet_behavior = 0x7f1400c1;
    /**
     * Each value appears only once in this class. If two names shared a number, a lookup through
     * either name would return the same entry.
     */
    public static final int character_counter_content_description = 0x7f140118;
    public static final int character_counter_overflowed_content_description = 0x7f140119;
    public static final int character_counter_pattern = 0x7f14011a;
    public static final int clear_text_end_icon_content_description = 0x7f14012d;
    public static final int error_icon_content_description = 0x7f1402ff;
    public static final int exposed_dropdown_menu_content_description = 0x7f140317;
    public static final int fab_transformation_scrim_behavior = 0x7f14031a;
    public static final int fab_transformation_sheet_behavior = 0x7f14031b;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f140397;
    public static final int icon_content_description = 0x7f14046f;
    public static final int item_view_role_description = 0x7f1404b9;
    public static final int material_slider_range_end = 0x7f1405b1;
    public static final int material_slider_range_start = 0x7f1405b2;
    /**
     * The constants are plain ints with no type tag, so the compiler cannot stop one from being
     * passed where another kind of resource identifier is expected. Only the class it lives in
     * shows that it is meant for string lookup.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f140607;
    public static final int mtrl_chip_close_icon_content_description = 0x7f140613;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140614;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140615;
    public static final int mtrl_picker_a11y_next_month = 0x7f140616;
    public static final int mtrl_picker_a11y_prev_month = 0x7f140617;
    /**
     * Gaps also occur inside a run of similar names. The value 0x7f140618 lies between this entry
     * and the previous one but is not declared here, so the numbers cannot be stepped through to
     * visit every entry of a group.
     */
    public static final int mtrl_picker_announce_current_selection = 0x7f140619;
    public static final int mtrl_picker_cancel = 0x7f14061b;
    public static final int mtrl_picker_confirm = 0x7f14061c;
    public static final int mtrl_picker_date_header_selected = 0x7f14061d;
    public static final int mtrl_picker_date_header_title = 0x7f14061e;
    public static final int mtrl_picker_date_header_unselected = 0x7f14061f;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f140620;
    public static final int mtrl_picker_invalid_format = 0x7f140622;
    public static final int mtrl_picker_invalid_format_example = 0x7f140623;
    public static final int mtrl_picker_invalid_format_use = 0x7f140624;
    public static final int mtrl_picker_invalid_range = 0x7f140625;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f140627;
    public static final int mtrl_picker_out_of_range = 0x7f140628;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f140629;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f14062a;
    public static final int mtrl_picker_range_header_selected = 0x7f14062b;
    public static final int mtrl_picker_range_header_title = 0x7f14062c;
    public static final int mtrl_picker_range_header_unselected = 0x7f14062d;
    public static final int mtrl_picker_save = 0x7f14062e;
    public static final int mtrl_picker_text_input_date_hint = 0x7f140630;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f140631;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140632;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f140633;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f140634;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f140635;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140637;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f140638;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140639;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f14063a;
    public static final int nav_app_bar_navigate_up_description = 0x7f14064a;
    public static final int nav_app_bar_open_drawer_description = 0x7f14064b;
    public static final int password_toggle_content_description = 0x7f1406bb;
    /**
     * Code sees only the int value, never the field name. Renaming a field breaks source that
     * refers to it, but classes already compiled against it keep working with the copied number.
     */
    public static final int path_password_eye = 0x7f1406bc;
    public static final int path_password_eye_mask_strike_through = 0x7f1406bd;
    public static final int path_password_eye_mask_visible = 0x7f1406be;
    public static final int path_password_strike_through = 0x7f1406bf;
    public static final int search_menu_title = 0x7f140903;
    public static final int status_bar_notification_info_overflow = 0x7f1409bd;

    /**
     * Empty and private so that no instance can be created. Nothing in the class needs one, since
     * every member is static.
     */
    private R$string() {
    }
}
