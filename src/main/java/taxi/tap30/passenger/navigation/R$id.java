/*
 * Holds named integer ids as public static final int constants, so other code reads an id by field
 * name instead of writing its number. The class has no methods, keeps no state beyond these
 * fields, and cannot be instantiated, so every use is a static field read. Each field is a
 * constant variable, so the Java compiler copies its value into every class that refers to it. A
 * class compiled against one set of values keeps those numbers until it is recompiled, even if a
 * value here changes.
 */
package taxi.tap30.passenger.navigation;

/**
 * Declared final, and its only constructor is private, so nothing can subclass it or create an
 * instance. The fields are the whole interface.
 */
public final class R$id {
    /**
     * Every initializer is an int literal, so each field is a constant expression. That lets these
     * names serve as case labels in a switch over an id. Two fields with the same value in one
     * switch would fail to compile, because duplicate case labels are rejected. The four corner
     * names, BOTTOM_END, BOTTOM_START, TOP_END and TOP_START, carry separate values (2131361793,
     * 2131361794, 2131361814, 2131361815), so any pair can be told apart with ==.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * DiscountListScreen (2131361799) and openDiscountListScreen (2131362888) are separate
     * numbers. Code that compares an id against one of them will not match the other.
     */
    public static final int DiscountListScreen = 2131361799;
    public static final int Loading_screen = 2131361802;
    public static final int NO_DEBUG = 2131361804;
    public static final int SHOW_ALL = 2131361807;
    public static final int SHOW_PATH = 2131361808;
    public static final int SHOW_PROGRESS = 2131361809;
    public static final int TOP_END = 2131361814;
    public static final int TOP_START = 2131361815;
    public static final int accelerate = 2131361824;
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * These 32 fields, suffixes 0 through 31, take the consecutive values 2131361826 through
     * 2131361857 in the string order of their names, not in numeric order of the suffix. For
     * example, _0 is 2131361826, _1 is 2131361827, _10 is 2131361828 and _2 is only 2131361838. So
     * base plus N does not give accessibility_custom_action_N, and each one has to be read by its
     * own field.
     */
    public static final int accessibility_custom_action_0 = 2131361826;
    public static final int accessibility_custom_action_1 = 2131361827;
    public static final int accessibility_custom_action_10 = 2131361828;
    public static final int accessibility_custom_action_11 = 2131361829;
    public static final int accessibility_custom_action_12 = 2131361830;
    public static final int accessibility_custom_action_13 = 2131361831;
    public static final int accessibility_custom_action_14 = 2131361832;
    public static final int accessibility_custom_action_15 = 2131361833;
    public static final int accessibility_custom_action_16 = 2131361834;
    public static final int accessibility_custom_action_17 = 2131361835;
    public static final int accessibility_custom_action_18 = 2131361836;
    public static final int accessibility_custom_action_19 = 2131361837;
    public static final int accessibility_custom_action_2 = 2131361838;
    public static final int accessibility_custom_action_20 = 2131361839;
    public static final int accessibility_custom_action_21 = 2131361840;
    public static final int accessibility_custom_action_22 = 2131361841;
    public static final int accessibility_custom_action_23 = 2131361842;
    public static final int accessibility_custom_action_24 = 2131361843;
    public static final int accessibility_custom_action_25 = 2131361844;
    public static final int accessibility_custom_action_26 = 2131361845;
    public static final int accessibility_custom_action_27 = 2131361846;
    public static final int accessibility_custom_action_28 = 2131361847;
    public static final int accessibility_custom_action_29 = 2131361848;
    public static final int accessibility_custom_action_3 = 2131361849;
    public static final int accessibility_custom_action_30 = 2131361850;
    public static final int accessibility_custom_action_31 = 2131361851;
    public static final int accessibility_custom_action_4 = 2131361852;
    public static final int accessibility_custom_action_5 = 2131361853;
    public static final int accessibility_custom_action_6 = 2131361854;
    public static final int accessibility_custom_action_7 = 2131361855;
    public static final int accessibility_custom_action_8 = 2131361856;
    public static final int accessibility_custom_action_9 = 2131361857;
    /**
     * The camelCase action ids are not contiguous. For example, actionBnplScreen is 2131361867 and
     * the next field, actionNavigateToHome, is 2131361871, so no id here can be derived from a
     * neighbour by adding one.
     */
    public static final int actionAppToAuth = 2131361865;
    public static final int actionAuthToSplash = 2131361866;
    public static final int actionBnplScreen = 2131361867;
    /**
     * actionNavigateToHome (2131361871), actionOpenHomeAsSingleTop (2131361883), actionOpenHomeNew
     * (2131361884) and home (2131362554) are four distinct values. Each caller gets only the one
     * it names.
     */
    public static final int actionNavigateToHome = 2131361871;
    public static final int actionOpenAddFavoriteScreen = 2131361872;
    public static final int actionOpenAppStoreRating = 2131361873;
    public static final int actionOpenComponentPreviewScreen = 2131361874;
    public static final int actionOpenDirectDebitHubScreen = 2131361875;
    public static final int actionOpenDirectDebitRegistrationScreen = 2131361876;
    public static final int actionOpenEditDestinationScreen = 2131361877;
    public static final int actionOpenFavoriteListFragment = 2131361878;
    public static final int actionOpenFavoriteScreen = 2131361879;
    public static final int actionOpenFindingDriver = 2131361880;
    public static final int actionOpenFindingDriverRedesign = 2131361881;
    public static final int actionOpenFullPageAnnouncementScreen = 2131361882;
    public static final int actionOpenHomeAsSingleTop = 2131361883;
    public static final int actionOpenHomeNew = 2131361884;
    public static final int actionOpenInboxMessageDetailsScreen = 2131361885;
    public static final int actionOpenInboxScreen = 2131361886;
    public static final int actionOpenLoyalty = 2131361887;
    public static final int actionOpenMenuScreen = 2131361888;
    public static final int actionOpenNpsFragment = 2131361889;
    public static final int actionOpenOnlySuperApp = 2131361890;
    public static final int actionOpenPriceLockScreen = 2131361891;
    public static final int actionOpenProfile = 2131361892;
    public static final int actionOpenRedesignedSafetyConfirmationScreen = 2131361893;
    public static final int actionOpenReferralPlanFragment = 2131361894;
    public static final int actionOpenReferralScreen = 2131361895;
    public static final int actionOpenRidePaymentScreen = 2131361896;
    public static final int actionOpenSafety = 2131361897;
    public static final int actionOpenSuperApp = 2131361898;
    public static final int actionOpenSollafenScreensList = 2131361899;
    public static final int actionSettingsScreen = 2131361900;
    /**
     * The three actionSplashTo ids (2131361901, 2131361902, 2131361903) are adjacent values. They
     * are distinct from splashNavGraphFragment (2131363481) and from actionAuthToSplash
     * (2131361866).
     */
    public static final int actionSplashToAuth = 2131361901;
    public static final int actionSplashToHome = 2131361902;
    public static final int actionSplashToSuperApp = 2131361903;
    public static final int actionToRidePreviewSettings = 2131361904;
    public static final int actionToRideRedesignPreviewPopToOrigin = 2131361905;
    public static final int action_bar = 2131361907;
    public static final int action_bar_activity_content = 2131361908;
    public static final int action_bar_container = 2131361909;
    public static final int action_bar_root = 2131361910;
    public static final int action_bar_spinner = 2131361911;
    public static final int action_bar_subtitle = 2131361912;
    public static final int action_bar_title = 2131361913;
    public static final int action_container = 2131361914;
    public static final int action_context_bar = 2131361915;
    public static final int action_divider = 2131361916;
    /**
     * The action_global fields have values distinct from the similarly named fields further down.
     * For example, action_global_add_favorite is 2131361917 while addFavoriteScreen is 2131361950,
     * and action_global_turn_gps_on is 2131361923 while turn_on_gps_dialog is 2131363798.
     */
    public static final int action_global_add_favorite = 2131361917;
    public static final int action_global_guide_screen_destination = 2131361918;
    public static final int action_global_new_destination_selection_view = 2131361919;
    public static final int action_global_new_origin_selection_view = 2131361920;
    public static final int action_global_package_detail_option_screen = 2131361921;
    public static final int action_global_safety_with_share_dialog = 2131361922;
    public static final int action_global_turn_gps_on = 2131361923;
    /**
     * action_home_to_search (2131361924) and action_home_to_search_full_screen (2131361925) differ
     * by one but are unrelated as far as this class shows. Likewise search_page (2131363354) and
     * search_page_full_screen (2131363355) are separate ids.
     */
    public static final int action_home_to_search = 2131361924;
    public static final int action_home_to_search_full_screen = 2131361925;
    public static final int action_image = 2131361926;
    /**
     * action_in_ride_peyk_info_dialog (2131361927) and in_ride_peyk_info_dialog (2131362623) are
     * separate numbers, as are action_peyk_info_dialog (2131361936) and peyk_info_dialog
     * (2131362956).
     */
    public static final int action_in_ride_peyk_info_dialog = 2131361927;
    public static final int action_menu_divider = 2131361929;
    public static final int action_menu_presenter = 2131361930;
    public static final int action_mode_bar = 2131361931;
    public static final int action_mode_bar_stub = 2131361932;
    public static final int action_mode_close_button = 2131361933;
    /**
     * Unlike the camelCase fields above, this one mixes an underscore prefix with a camelCase
     * tail. Its value, 2131361934, differs from blockFragment (2131362025).
     */
    public static final int action_open_blockFragment = 2131361934;
    public static final int action_peyk_add_favorite_dialog = 2131361935;
    public static final int action_peyk_info_dialog = 2131361936;
    public static final int action_peyk_transition_dialog = 2131361937;
    public static final int action_ride_chat = 2131361938;
    public static final int action_ride_to_edit_map = 2131361939;
    public static final int action_ride_to_search = 2131361940;
    public static final int action_show_change_price_dialog = 2131361941;
    public static final int action_text = 2131361942;
    public static final int action_to_delivery_confirmation = 2131361943;
    public static final int action_to_ride_preview_redesign = 2131361944;
    public static final int actions = 2131361945;
    public static final int activity_chooser_view_content = 2131361947;
    public static final int add = 2131361948;
    public static final int addFavoriteScreen = 2131361950;
    public static final int adjust_height = 2131361952;
    public static final int adjust_width = 2131361953;
    public static final int alertTitle = 2131361969;
    public static final int aligned = 2131361970;
    public static final int all_glyphs_rasterized_locally = 2131361973;
    public static final int androidx_compose_ui_view_composition_context = 2131361978;
    public static final int animateToEnd = 2131361980;
    public static final int animateToStart = 2131361981;
    public static final int app_store_rating = 2131361995;
    public static final int arc = 2131361998;
    public static final int asConfigured = 2131362002;
    public static final int async = 2131362003;
    public static final int authNavGraphFragment = 2131362004;
    public static final int auto = 2131362005;
    public static final int autoComplete = 2131362006;
    public static final int autoCompleteToEnd = 2131362007;
    public static final int autoCompleteToStart = 2131362008;
    public static final int barrier = 2131362013;
    public static final int baseline = 2131362016;
    public static final int blockFragment = 2131362025;
    public static final int blocking = 2131362026;
    public static final int bnplScreen = 2131362027;
    public static final int bottom = 2131362028;
    public static final int bounce = 2131362033;
    public static final int bubleViewTooltip = 2131362052;
    public static final int buttonPanel = 2131362056;
    public static final int button_clear_default = 2131362061;
    public static final int button_dialog_negative = 2131362068;
    public static final int button_dialog_positive = 2131362069;
    public static final int bypass_btn = 2131362092;
    public static final int calligraphy_tag_id = 2131362096;
    public static final int cancel_button = 2131362103;
    public static final int cancellationNoticeFragment = 2131362104;
    public static final int card_avatar = 2131362107;
    public static final int cardview_tutorialview = 2131362110;
    public static final int center = 2131362131;
    public static final int centerIcon = 2131362133;
    public static final int chain = 2131362137;
    public static final int change_price_dialog = 2131362155;
    public static final int chatMessageImage = 2131362156;
    public static final int chatMessageRetryButton = 2131362157;
    public static final int chatMessageRetryImage = 2131362158;
    public static final int chatMessageSeenImage = 2131362159;
    public static final int chatMessageSeenText = 2131362160;
    public static final int chatMessageSendButton = 2131362161;
    public static final int chatMessageSubmitLayout = 2131362162;
    public static final int chatMessageTextBackground = 2131362163;
    public static final int chatMessageTextEdit = 2131362164;
    public static final int chatMessageTextInputLayout = 2131362165;
    public static final int chatMessageTime = 2131362166;
    public static final int chatMessageTitle = 2131362167;
    public static final int chatMessageUnSeenImage = 2131362168;
    public static final int chatMessageUnSeenText = 2131362169;
    public static final int checkbox = 2131362172;
    public static final int checked = 2131362174;
    public static final int chronometer = 2131362175;
    public static final int circleTooltipContent = 2131362176;
    public static final int circleTooltipDescriptionText = 2131362177;
    public static final int circleTooltipTitleText = 2131362178;
    public static final int circle_center = 2131362179;
    public static final int circular = 2131362180;
    public static final int clear_text = 2131362187;
    public static final int clockwise = 2131362190;
    public static final int closeIcon = 2131362192;
    public static final int color = 2131362199;
    public static final int componentPreviewScreen = 2131362201;
    public static final int compose_prefetch_scheduler = 2131362204;
    public static final int compose_view_saveable_id_tag = 2131362205;
    public static final int confirmDigitEditText = 2131362226;
    public static final int confirm_button = 2131362227;
    public static final int consume_window_insets_tag = 2131362237;
    public static final int container = 2131362238;
    public static final int content = 2131362239;
    public static final int contentPanel = 2131362240;
    public static final int contiguous = 2131362241;
    public static final int coordinator = 2131362243;
    public static final int cos = 2131362245;
    public static final int counterclockwise = 2131362248;
    public static final int course = 2131362249;
    public static final int custom = 2131362269;
    public static final int customPanel = 2131362270;
    public static final int cut = 2131362286;
    public static final int dark = 2131362292;
    public static final int date_picker_actions = 2131362293;
    public static final int decelerate = 2131362295;
    public static final int decelerateAndComplete = 2131362296;
    public static final int decor_content_parent = 2131362297;
    public static final int default_activity_button = 2131362298;
    public static final int default_viewport = 2131362299;
    public static final int delivery_confirmation_screen = 2131362308;
    public static final int deltaRelative = 2131362309;
    public static final int description = 2131362311;
    public static final int design_bottom_sheet = 2131362315;
    public static final int design_menu_item_action_area = 2131362316;
    public static final int design_menu_item_action_area_stub = 2131362317;
    public static final int design_menu_item_text = 2131362318;
    public static final int design_navigation_view = 2131362319;
    public static final int dialog_button = 2131362331;
    /**
     * The fields are laid out in ascending value order rather than strict name order. jalsaVik
     * (2131362335) sits between dialog_button (2131362331) and directDebitRegistration
     * (2131362336). To find a field by its number, scan by value.
     */
    public static final int jalsaVik = 2131362335;
    public static final int directDebitRegistration = 2131362336;
    public static final int disabled_plate_Plate_image_view = 2131362356;
    public static final int disabled_plate_first_part = 2131362357;
    public static final int disabled_plate_letter_part = 2131362358;
    public static final int disabled_plate_second_part = 2131362359;
    public static final int disjoint = 2131362365;
    public static final int downwards = 2131362371;
    public static final int dragDown = 2131362374;
    public static final int dragEnd = 2131362375;
    public static final int dragLeft = 2131362376;
    public static final int dragRight = 2131362377;
    public static final int dragStart = 2131362378;
    public static final int dragUp = 2131362379;
    public static final int driver_plate_layout = 2131362382;
    public static final int drop = 2131362383;
    public static final int dropdown_menu = 2131362384;
    public static final int dynamic = 2131362386;
    public static final int easeIn = 2131362390;
    public static final int easeInOut = 2131362391;
    public static final int easeOut = 2131362392;
    public static final int edit_query = 2131362413;
    public static final int edit_ride_destination_screen = 2131362414;
    public static final int edit_rules_btn = 2131362415;
    public static final int edit_text_id = 2131362416;
    public static final int elastic = 2131362424;
    public static final int end = 2131362429;
    public static final int endToStart = 2131362432;
    public static final int errorsnackbar_imageview_error = 2131362436;
    public static final int errorsnackbar_textview_error = 2131362437;
    public static final int expand_activities_button = 2131362444;
    public static final int expanded_menu = 2131362446;
    public static final int fade = 2131362447;
    public static final int favorite = 2131362451;
    public static final int favoriteListFragment = 2131362457;
    public static final int favoriteScreen = 2131362460;
    public static final int favorite_map_screen = 2131362466;
    public static final int fill = 2131362474;
    public static final int fill_parent = 2131362476;
    public static final int filled = 2131362478;
    public static final int findingDriverRedesignScreen = 2131362487;
    public static final int findingDriverScreen = 2131362488;
    public static final int fixed = 2131362495;
    public static final int flip = 2131362496;
    public static final int flipped_y = 2131362497;
    public static final int floating = 2131362498;
    public static final int forever = 2131362499;
    public static final int fragment_container_view_tag = 2131362501;
    public static final int frameView = 2131362503;
    public static final int full_page_announcement = 2131362515;
    public static final int ghost_view = 2131362519;
    public static final int ghost_view_holder = 2131362520;
    public static final int glide_custom_view_target_tag = 2131362522;
    public static final int gone = 2131362523;
    public static final int group_divider = 2131362528;
    public static final int guide_screen_destination = 2131362537;
    public static final int guideline = 2131362538;
    public static final int header_title = 2131362546;
    public static final int heading = 2131362547;
    public static final int height_only = 2131362548;
    public static final int hidden = 2131362549;
    public static final int hide_graphics_layer_in_inspector_tag = 2131362550;
    public static final int hide_ime_id = 2131362551;
    public static final int hide_in_inspector_tag = 2131362552;
    public static final int home = 2131362554;
    public static final int home_view = 2131362562;
    public static final int honorRequest = 2131362563;
    public static final int horizontal = 2131362564;
    public static final int horizontal_and_vertical = 2131362565;
    public static final int hybrid = 2131362568;
    public static final int icon = 2131362569;
    public static final int icon_group = 2131362571;
    public static final int icon_only = 2131362572;
    public static final int ideographs_rasterized_locally = 2131362573;
    public static final int ignore = 2131362575;
    public static final int ignoreRequest = 2131362576;
    public static final int image = 2131362577;
    public static final int image_avatar = 2131362581;
    public static final int imageview_fancytoolbar_close = 2131362593;
    public static final int imageview_tutorialview = 2131362607;
    public static final int imageview_tutorialview_bottom = 2131362608;
    public static final int imageview_tutorialview_close = 2131362609;
    public static final int imageview_tutorialview_startbottom = 2131362610;
    public static final int imageview_tutorialview_top = 2131362611;
    public static final int inRideScreen = 2131362620;
    /**
     * in_ride_peyk_info_dialog and inRideScreen (2131362620) are different ids, and
     * openInRideScreen (2131362889) is a third.
     */
    public static final int in_ride_peyk_info_dialog = 2131362623;
    public static final int inboxDetailsScreen = 2131362624;
    public static final int inboxScreen = 2131362625;
    public static final int inboxToDetails = 2131362626;
    public static final int info = 2131362629;
    public static final int inspection_slot_table_set = 2131362635;
    public static final int invisible = 2131362636;
    public static final int inward = 2131362637;
    public static final int italic = 2131362640;
    public static final int item_touch_helper_previous_elevation = 2131362655;
    public static final int jumpToEnd = 2131362657;
    public static final int jumpToStart = 2131362658;
    public static final int labeled = 2131362664;
    public static final int layout = 2131362667;
    public static final int layout_loadablebutton = 2131362675;
    public static final int layout_tutorialview_root = 2131362693;
    public static final int left = 2131362695;
    public static final int leftToRight = 2131362696;
    public static final int lefttwards = 2131362698;
    public static final int light = 2131362700;
    public static final int line1 = 2131362701;
    public static final int line3 = 2131362702;
    public static final int linear = 2131362703;
    public static final int linearLayout = 2131362704;
    public static final int listMode = 2131362710;
    public static final int list_item = 2131362711;
    public static final int localMessageCard = 2131362713;
    /**
     * The two puck ids are consecutive values, 2131362715 and 2131362716, but nothing here links
     * them beyond that.
     */
    public static final int location_puck_2_d = 2131362715;
    public static final int location_puck_3_d = 2131362716;
    public static final int loyaltyNavGraphFragment = 2131362722;
    /**
     * mapContainer (2131362737) and map_container (2131362746) are two distinct ids whose names
     * differ only in style. Code that uses one will not match a value stored under the other.
     */
    public static final int mapBoxXViewOverlay = 2131362736;
    public static final int mapContainer = 2131362737;
    public static final int mapPulseWhileShownListener = 2131362739;
    public static final int mapTooltipTextView = 2131362740;
    public static final int mapTouchInterceptor = 2131362741;
    public static final int mapView = 2131362742;
    public static final int map_container = 2131362746;
    public static final int map_overlay = 2131362747;
    public static final int masked = 2131362752;
    public static final int match_parent = 2131362754;
    public static final int matched_requests_recyclerview = 2131362755;
    public static final int matched_results_recyclerview = 2131362756;
    public static final int material_clock_display = 2131362757;
    public static final int material_clock_face = 2131362759;
    public static final int material_clock_hand = 2131362760;
    public static final int material_clock_period_am_button = 2131362762;
    public static final int material_clock_period_pm_button = 2131362763;
    public static final int material_clock_period_toggle = 2131362764;
    public static final int material_hour_text_input = 2131362765;
    public static final int material_hour_tv = 2131362766;
    public static final int material_label = 2131362767;
    public static final int material_minute_text_input = 2131362768;
    public static final int material_minute_tv = 2131362769;
    public static final int material_textinput_timepicker = 2131362770;
    public static final int material_timepicker_cancel_button = 2131362771;
    public static final int material_timepicker_container = 2131362772;
    public static final int material_timepicker_mode_button = 2131362773;
    public static final int material_timepicker_ok_button = 2131362774;
    public static final int material_timepicker_view = 2131362775;
    public static final int material_value_index = 2131362776;
    public static final int menuScreen = 2131362793;
    public static final int message = 2131362795;
    public static final int middle = 2131362798;
    public static final int mini = 2131362800;
    /**
     * midera_activity_root, midera_enabled and midera_result_view take the consecutive values
     * 2131362801 to 2131362803. They sit after mini (2131362800) by value, not by name.
     */
    public static final int midera_activity_root = 2131362801;
    public static final int midera_enabled = 2131362802;
    public static final int midera_result_view = 2131362803;
    public static final int mockpielist = 2131362804;
    public static final int month_grid = 2131362805;
    public static final int month_navigation_bar = 2131362806;
    public static final int month_navigation_fragment_toggle = 2131362807;
    public static final int month_navigation_next = 2131362808;
    public static final int month_navigation_previous = 2131362809;
    public static final int month_title = 2131362810;
    public static final int motion_base = 2131362811;
    public static final int mtrl_anchor_parent = 2131362812;
    public static final int mtrl_calendar_day_selector_frame = 2131362813;
    public static final int mtrl_calendar_days_of_week = 2131362814;
    public static final int mtrl_calendar_frame = 2131362815;
    public static final int mtrl_calendar_main_pane = 2131362816;
    public static final int mtrl_calendar_months = 2131362817;
    public static final int mtrl_calendar_selection_frame = 2131362818;
    public static final int mtrl_calendar_text_input_frame = 2131362819;
    public static final int mtrl_calendar_year_selector_frame = 2131362820;
    public static final int mtrl_card_checked_layer_id = 2131362821;
    public static final int mtrl_child_content_container = 2131362822;
    public static final int mtrl_internal_children_alpha_tag = 2131362823;
    public static final int mtrl_motion_snapshot_view = 2131362824;
    public static final int mtrl_picker_fullscreen = 2131362825;
    public static final int mtrl_picker_header = 2131362826;
    public static final int mtrl_picker_header_selection_text = 2131362827;
    public static final int mtrl_picker_header_title_and_selection = 2131362828;
    public static final int mtrl_picker_header_toggle = 2131362829;
    public static final int mtrl_picker_text_input_date = 2131362830;
    public static final int mtrl_picker_text_input_range_end = 2131362831;
    public static final int mtrl_picker_text_input_range_start = 2131362832;
    public static final int mtrl_picker_title_text = 2131362833;
    public static final int mtrl_view_tag_bottom_padding = 2131362834;
    public static final int multiply = 2131362835;
    public static final int myLocationCard = 2131362836;
    public static final int myLocationComponentFloatingActionButton = 2131362837;
    public static final int myLocationComponentProgressBar = 2131362838;
    public static final int nav_controller_view_tag = 2131362839;
    public static final int nav_host_fragment_container = 2131362841;
    public static final int navigation = 2131362842;
    public static final int navigation_bar_item_icon_view = 2131362848;
    public static final int navigation_bar_item_labels_group = 2131362849;
    public static final int navigation_bar_item_large_label_view = 2131362850;
    public static final int navigation_bar_item_small_label_view = 2131362851;
    public static final int navigation_header_container = 2131362852;
    public static final int new_origin_selection_view = 2131362857;
    public static final int no_glyphs_rasterized_locally = 2131362861;
    public static final int no_requests_layout = 2131362866;
    public static final int none = 2131362867;
    public static final int normal = 2131362868;
    public static final int notification_background = 2131362875;
    public static final int notification_main_column = 2131362876;
    public static final int notification_main_column_container = 2131362877;
    public static final int npsFragment = 2131362878;
    public static final int off = 2131362880;
    public static final int official_price = 2131362882;
    public static final int on = 2131362883;
    /**
     * The open ids differ from the ids named without the prefix. For example,
     * openCancellationNoticeFragment is 2131362886 while cancellationNoticeFragment is 2131362104,
     * and openSafetyChatScreen is 2131362893 while safetyChat is 2131363249.
     */
    public static final int openCancellationNoticeFragment = 2131362886;
    public static final int openCoreServiceLoadingScreen = 2131362887;
    public static final int openDiscountListScreen = 2131362888;
    public static final int openInRideScreen = 2131362889;
    public static final int openRedesignedRideHistoryFragment = 2131362890;
    public static final int openRideRequestScreen = 2131362891;
    public static final int openRideRequestScreenWithoutPopUp = 2131362892;
    public static final int openSafetyChatScreen = 2131362893;
    public static final int openSafetyChatUnreadMessagePopup = 2131362894;
    public static final int openSmartCommuteScreen = 2131362895;
    public static final int openTicketMainScreen = 2131362896;
    public static final int openUrgentRidePriceDialog = 2131362897;
    public static final int origin_suggestion_tooltip_icon = 2131362921;
    public static final int origin_suggestion_tooltip_text = 2131362922;
    public static final int outline = 2131362923;
    public static final int outward = 2131362924;
    public static final int package_detail_option_screen = 2131362929;
    public static final int packed = 2131362930;
    public static final int parallax = 2131362931;
    public static final int parent = 2131362932;
    public static final int parentPanel = 2131362933;
    public static final int parentRelative = 2131362934;
    public static final int parent_matrix = 2131362935;
    public static final int password_toggle = 2131362944;
    public static final int path = 2131362945;
    public static final int pathRelative = 2131362946;
    public static final int percent = 2131362952;
    /**
     * peyk_add_favorite_dialog (2131362954), peyk_info_dialog (2131362956) and
     * peyk_transition_dialog (2131362957) each have a matching action_ field with a different
     * value (2131361935, 2131361936, 2131361937).
     */
    public static final int peyk_add_favorite_dialog = 2131362954;
    public static final int peyk_info_dialog = 2131362956;
    public static final int peyk_transition_dialog = 2131362957;
    public static final int pickDestination = 2131362958;
    public static final int pickOrigin = 2131362961;
    public static final int pin = 2131362962;
    public static final int pinBottomIcon = 2131362963;
    public static final int pinIcon = 2131362964;
    public static final int pinText = 2131362965;
    public static final int pin_animation_group = 2131362966;
    public static final int pin_hint = 2131362968;
    public static final int pin_hint_bottom = 2131362969;
    public static final int pin_image_view = 2131362970;
    public static final int pin_image_view_bottom_shadow = 2131362971;
    public static final int pin_location_view = 2131362972;
    public static final int pin_shadow_center_view = 2131362973;
    public static final int plateCityPart = 2131362974;
    public static final int plateFirstPart = 2131362978;
    public static final int plateSecondPart = 2131362984;
    public static final int position = 2131362988;
    public static final int postLayout = 2131362989;
    public static final int priceLockFragment = 2131363005;
    public static final int primaryButtonLoadingProgressBar = 2131363006;
    public static final int primaryButtonMaterialButton = 2131363007;
    public static final int profileScreen = 2131363014;
    public static final int progress_circular = 2131363017;
    public static final int progress_horizontal = 2131363018;
    public static final int progressbar_loadablebutton = 2131363024;
    public static final int progressbar_progressdialog = 2131363026;
    public static final int pureComposeFragment = 2131363031;
    public static final int radio = 2131363059;
    public static final int rectangles = 2131363084;
    public static final int redesignedRideHistoryFragment = 2131363089;
    public static final int referral_plan_fragment = 2131363094;
    public static final int referral_screen = 2131363095;
    public static final int remoteMessageCard = 2131363105;
    public static final int report_drawn = 2131363106;
    public static final int request_is_default = 2131363108;
    public static final int retryButtonContainer = 2131363112;
    public static final int retryImage = 2131363113;
    public static final int reverseSawtooth = 2131363116;
    public static final int rideChatScreen = 2131363117;
    /**
     * torvoVelFragment is 2131363127 and the next field, ridePreviewSettings, is 2131363198.
     * Values in between have no field in this class.
     */
    public static final int torvoVelFragment = 2131363127;
    public static final int ridePreviewSettings = 2131363198;
    public static final int rideRequestScreen = 2131363218;
    public static final int ride_edit_destination_map_page = 2131363221;
    public static final int ride_preview_redesign_view = 2131363225;
    public static final int ride_request_nav_graph = 2131363226;
    public static final int right = 2131363227;
    public static final int rightToLeft = 2131363228;
    public static final int right_icon = 2131363230;
    public static final int right_side = 2131363231;
    public static final int rightwards = 2131363232;
    public static final int root_layout = 2131363238;
    public static final int rounded = 2131363239;
    public static final int row_index_key = 2131363241;
    public static final int rule_enabled_toggle = 2131363243;
    public static final int rules_list_recyclerview = 2131363244;
    /**
     * safetyChat (2131363249) and safetyChatUnreadMessagePopup (2131363250) are separate from the
     * open ids that share their names, openSafetyChatScreen (2131362893) and
     * openSafetyChatUnreadMessagePopup (2131362894).
     */
    public static final int safetyChat = 2131363249;
    public static final int safetyChatUnreadMessagePopup = 2131363250;
    public static final int safetyOnboarding = 2131363262;
    public static final int safetySettingScreen = 2131363276;
    public static final int safety_With_share_dialog = 2131363289;
    public static final int safety_confirmation_screen = 2131363290;
    public static final int satellite = 2131363291;
    public static final int save_non_transition_alpha = 2131363292;
    public static final int save_overlay_view = 2131363293;
    public static final int sawtooth = 2131363294;
    public static final int scale = 2131363296;
    public static final int scale_down = 2131363297;
    public static final int screen = 2131363300;
    public static final int scrollIndicatorDown = 2131363302;
    public static final int scrollIndicatorUp = 2131363303;
    public static final int scrollView = 2131363304;
    public static final int scrollable = 2131363305;
    public static final int search_badge = 2131363346;
    public static final int search_bar = 2131363347;
    public static final int search_button = 2131363348;
    public static final int search_close_btn = 2131363350;
    public static final int search_edit_frame = 2131363351;
    public static final int search_go_btn = 2131363352;
    public static final int search_mag_icon = 2131363353;
    public static final int search_page = 2131363354;
    public static final int search_page_full_screen = 2131363355;
    public static final int search_plate = 2131363356;
    public static final int search_src_text = 2131363357;
    public static final int search_voice_btn = 2131363358;
    public static final int secondaryButtonLoadingProgressBar = 2131363360;
    public static final int secondaryButtonMaterialButton = 2131363361;
    public static final int selectOriginBack = 2131363364;
    public static final int select_dialog_listview = 2131363369;
    public static final int select_new_destination_view = 2131363374;
    public static final int select_origin_pre_ride_view = 2131363376;
    public static final int selected = 2131363380;
    public static final int selection_type = 2131363382;
    public static final int settings_screen = 2131363403;
    public static final int shared = 2131363408;
    public static final int shortcut = 2131363417;
    public static final int shortcuts = 2131363418;
    public static final int sin = 2131363422;
    public static final int slide = 2131363425;
    public static final int sliding_pane_detail_container = 2131363426;
    public static final int sliding_pane_layout = 2131363427;
    public static final int smartCommuteScreen = 2131363429;
    public static final int snackbar_action = 2131363465;
    public static final int snackbar_text = 2131363466;
    public static final int spacer = 2131363474;
    public static final int special_effects_controller_view_tag = 2131363475;
    public static final int splashNavGraphFragment = 2131363481;
    public static final int spline = 2131363485;
    public static final int split_action_bar = 2131363486;
    public static final int spread = 2131363487;
    public static final int spread_inside = 2131363488;
    public static final int square = 2131363490;
    public static final int src_atop = 2131363491;
    public static final int src_in = 2131363492;
    public static final int src_over = 2131363493;
    public static final int standard = 2131363494;
    public static final int start = 2131363495;
    public static final int startHorizontal = 2131363496;
    public static final int startToEnd = 2131363498;
    public static final int startVertical = 2131363499;
    public static final int staticLayout = 2131363500;
    public static final int staticPostLayout = 2131363501;
    public static final int stop = 2131363504;
    public static final int stretch = 2131363505;
    public static final int submenuarrow = 2131363510;
    public static final int submit_area = 2131363512;
    public static final int suggestedReplyButton = 2131363513;
    public static final int suggestedReplyTitle = 2131363514;
    public static final int superAppFragment = 2131363515;
    /**
     * super_app_to_safety_onboarding (2131363516) is a different value from safetyOnboarding
     * (2131363262) and from superAppFragment (2131363515).
     */
    public static final int super_app_to_safety_onboarding = 2131363516;
    public static final int surface_view = 2131363518;
    public static final int swap = 2131363542;
    public static final int tabMode = 2131363543;
    public static final int tag_accessibility_actions = 2131363548;
    public static final int tag_accessibility_clickable_spans = 2131363549;
    public static final int tag_accessibility_heading = 2131363550;
    public static final int tag_accessibility_pane_title = 2131363551;
    public static final int tag_on_apply_window_listener = 2131363552;
    public static final int tag_on_receive_content_listener = 2131363553;
    public static final int tag_on_receive_content_mime_types = 2131363554;
    public static final int tag_screen_reader_focusable = 2131363555;
    public static final int tag_state_description = 2131363556;
    public static final int tag_transition_group = 2131363557;
    public static final int tag_unhandled_key_event_manager = 2131363558;
    public static final int tag_unhandled_key_listeners = 2131363559;
    public static final int tag_window_insets_animation_callback = 2131363560;
    /**
     * sollafenScreensList (2131363566) and sollafen_nav_graph (2131363567) sit by value between
     * tag_window_insets_animation_callback (2131363560) and terrain (2131363568).
     * actionOpenSollafenScreensList is another value, 2131361899.
     */
    public static final int sollafenScreensList = 2131363566;
    public static final int sollafen_nav_graph = 2131363567;
    public static final int terrain = 2131363568;
    public static final int text = 2131363569;
    public static final int text2 = 2131363570;
    public static final int textSpacerNoButtons = 2131363572;
    public static final int textSpacerNoTitle = 2131363573;
    public static final int textViewSequence = 2131363584;
    public static final int textViewTooltipGuide = 2131363585;
    public static final int textViewTooltipText = 2131363586;
    public static final int textViewTotal = 2131363587;
    public static final int text_input_end_icon = 2131363588;
    public static final int text_input_error_icon = 2131363589;
    public static final int text_input_start_icon = 2131363591;
    public static final int textinput_counter = 2131363592;
    public static final int textinput_error = 2131363593;
    public static final int textinput_helper_text = 2131363594;
    public static final int textinput_placeholder = 2131363595;
    public static final int textinput_prefix_text = 2131363596;
    public static final int textinput_suffix_text = 2131363597;
    public static final int texture_view = 2131363600;
    public static final int textview_dialog_description = 2131363612;
    public static final int textview_dialog_title = 2131363614;
    public static final int textview_fancytoolbar_menu = 2131363622;
    public static final int textview_fancytoolbar_title = 2131363623;
    public static final int textview_loadablebutton = 2131363639;
    public static final int textview_progressdialog_description = 2131363658;
    public static final int textview_tapcretry = 2131363722;
    public static final int textview_tutorialview_description = 2131363725;
    public static final int textview_tutorialview_guide = 2131363726;
    public static final int thinWorm = 2131363732;
    public static final int ticketMainScreen = 2131363733;
    public static final int time = 2131363734;
    public static final int title = 2131363753;
    public static final int titleDividerNoCustom = 2131363756;
    public static final int title_template = 2131363761;
    public static final int toastMessage = 2131363762;
    public static final int tooltip_nav_up = 2131363768;
    public static final int tooltip_text = 2131363769;
    public static final int top = 2131363771;
    public static final int topPanel = 2131363773;
    public static final int toperrorsnackbar_imageview_error = 2131363775;
    public static final int toperrorsnackbar_textview_error = 2131363776;
    public static final int touch_outside = 2131363777;
    public static final int transition_current_scene = 2131363781;
    public static final int transition_layout_save = 2131363783;
    public static final int transition_position = 2131363785;
    public static final int transition_scene_layoutid_cache = 2131363786;
    public static final int transition_transform = 2131363787;
    public static final int triangle = 2131363788;
    public static final int turn_on_gps_dialog = 2131363798;
    /**
     * unchecked (2131363809) and checked (2131362174) are independent ids, not a pair with related
     * values. One cannot be computed from the other.
     */
    public static final int unchecked = 2131363809;
    public static final int uniform = 2131363810;
    public static final int unique = 2131363811;
    public static final int unlabeled = 2131363812;
    public static final int up = 2131363814;
    public static final int upwards = 2131363817;
    public static final int urgentRidePriceDialog = 2131363824;
    public static final int vertical = 2131363834;
    public static final int view_offset_helper = 2131363845;
    public static final int view_tree_lifecycle_owner = 2131363851;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363852;
    public static final int view_tree_saved_state_registry_owner = 2131363853;
    public static final int view_tree_view_model_store_owner = 2131363854;
    public static final int viewpump_layout_res = 2131363857;
    public static final int viewpump_tag_id = 2131363858;
    public static final int visible = 2131363859;
    public static final int visible_removing_fragment_view_tag = 2131363860;
    public static final int wide = 2131363883;
    public static final int widgetSettingDiscountIcon = 2131363890;
    public static final int widgetSettingDiscountText = 2131363891;
    public static final int widgetSettingDiscountView = 2131363892;
    public static final int widgetSettingDivider = 2131363893;
    public static final int widgetSettingOptionBadge = 2131363894;
    public static final int widgetSettingOptionIcon = 2131363895;
    public static final int widgetSettingOptionText = 2131363896;
    public static final int widgetSettingOptionView = 2131363897;
    public static final int width_and_height = 2131363909;
    public static final int withinBounds = 2131363912;
    public static final int worm = 2131363913;
    public static final int wrap = 2131363914;
    public static final int wrap_content = 2131363915;
    public static final int wrapped_composition_tag = 2131363917;

    /**
     * Private and empty, so no instance can be created and the fields are reached only through the
     * class name.
     */
    private R$id() {
    }
}
