/*
 * Holds int constants, each marked @IdRes, that give names to id resources so other code can write
 * R$id.mapView in place of a bare number. The class has no state and no behavior: every member is
 * a public static final int set from a literal, and the private constructor keeps the class from
 * being instantiated. Because each initializer is a constant expression, Java copies its value
 * into any class that reads it when that class is compiled, and the field can be used as a switch
 * case label. Values rise strictly in declaration order from 2131361793 to 2131363917, so no two
 * fields share a value.
 */
package taxi.tap30.passenger.feature.splash;

import androidx.annotation.IdRes;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; fields are read statically, as in R$id.container, and reading one creates no
 * object.
 */
public final class R$id {

    @IdRes
    public static final int BOTTOM_END = 2131361793;

    @IdRes
    public static final int BOTTOM_START = 2131361794;

    /**
     * Values jump from BOTTOM_START 2131361794 to CropOverlayView 2131361797, and no field in this
     * class holds 2131361795 or 2131361796, so a loop that steps through a numeric range cannot
     * assume each int maps to a constant here.
     */
    @IdRes
    public static final int CropOverlayView = 2131361797;

    @IdRes
    public static final int CropProgressBar = 2131361798;

    /**
     * Names are case sensitive and a shared stem means nothing numerically: DiscountListScreen is
     * 2131361799 while openDiscountListScreen is 2131362888, a gap of 1089, so one can never be
     * computed from the other.
     */
    @IdRes
    public static final int DiscountListScreen = 2131361799;

    @IdRes
    public static final int ImageView_image = 2131361801;

    @IdRes
    public static final int Loading_screen = 2131361802;

    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are plain ids, not bit flags: SHOW_ALL
     * through SHOW_PROGRESS run 2131361807, 2131361808, 2131361809 and NO_DEBUG sits three below
     * at 2131361804, so they are told apart with ==, not with masks.
     */
    @IdRes
    public static final int NO_DEBUG = 2131361804;

    @IdRes
    public static final int SHOW_ALL = 2131361807;

    @IdRes
    public static final int SHOW_PATH = 2131361808;

    @IdRes
    public static final int SHOW_PROGRESS = 2131361809;

    /**
     * TOP_END 2131361814 and TOP_START 2131361815 are adjacent, like the BOTTOM_ pair, but the two
     * pairs lie 21 apart, so only each field's own value, not its place in a set of four, can be
     * relied on.
     */
    @IdRes
    public static final int TOP_END = 2131361814;

    @IdRes
    public static final int TOP_START = 2131361815;

    /**
     * accelerate, 2131361824, opens the lowercase names; declaration order here follows the
     * values, which mostly track the names but not everywhere, as jalsaVik and torvoVelFragment
     * further down show.
     */
    @IdRes
    public static final int accelerate = 2131361824;

    @IdRes
    public static final int accessibility_action_clickable_span = 2131361825;

    /**
     * The accessibility_custom_action_ ids fill 2131361826 to 2131361857 with no gap, but in text
     * order of their names: _0 is 2131361826, _1 is 2131361827, then _10 is 2131361828. Adding an
     * index to _0 therefore gives a wrong id for every index from 2 up; for example 2131361826 + 2
     * = 2131361828, which is _10, not _2. Pick the field by name.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131361826;

    /**
     * _1 at 2131361827 is the last entry whose value still equals _0 plus its index.
     */
    @IdRes
    public static final int accessibility_custom_action_1 = 2131361827;

    /**
     * _10 directly follows _1, and _10 through _19 take 2131361828 to 2131361837 before any
     * single-digit name after _1 appears.
     */
    @IdRes
    public static final int accessibility_custom_action_10 = 2131361828;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131361829;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131361830;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131361831;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131361832;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131361833;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131361834;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131361835;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131361836;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131361837;

    /**
     * _2 lands at 2131361838, twelve above _0, because the ten names _10 to _19 come between _1
     * and _2.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131361838;

    /**
     * _20 through _29 take 2131361839 to 2131361848, all placed ahead of _3.
     */
    @IdRes
    public static final int accessibility_custom_action_20 = 2131361839;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131361840;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131361841;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131361842;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131361843;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131361844;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131361845;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131361846;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131361847;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131361848;

    /**
     * _3 is 2131361849, followed by _30 at 2131361850 and _31 at 2131361851, the highest index in
     * the group.
     */
    @IdRes
    public static final int accessibility_custom_action_3 = 2131361849;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131361850;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131361851;

    /**
     * _4 through _9 close the group at 2131361852 to 2131361857, so its last value belongs to _9
     * rather than to _31.
     */
    @IdRes
    public static final int accessibility_custom_action_4 = 2131361852;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131361853;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131361854;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131361855;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131361856;

    @IdRes
    public static final int accessibility_custom_action_9 = 2131361857;

    /**
     * The action1/2/3 ids alternate _adaptive and _native: actionN_adaptive is 2131361859 + 2(N −
     * 1) and actionN_native is one above it, so action3_adaptive is 2131361859 + 4 = 2131361863
     * and action3_native is 2131361864.
     */
    @IdRes
    public static final int action1_adaptive = 2131361859;

    @IdRes
    public static final int action1_native = 2131361860;

    @IdRes
    public static final int action2_adaptive = 2131361861;

    @IdRes
    public static final int action2_native = 2131361862;

    @IdRes
    public static final int action3_adaptive = 2131361863;

    @IdRes
    public static final int action3_native = 2131361864;

    /**
     * actionAppToAuth 2131361865, actionAuthToSplash 2131361866 and actionBnplScreen 2131361867
     * are consecutive, but actionNavigateToHome jumps to 2131361871, so names sharing the action
     * prefix do not form one dense block.
     */
    @IdRes
    public static final int actionAppToAuth = 2131361865;

    @IdRes
    public static final int actionAuthToSplash = 2131361866;

    @IdRes
    public static final int actionBnplScreen = 2131361867;

    @IdRes
    public static final int actionNavigateToHome = 2131361871;

    /**
     * From actionOpenAddFavoriteScreen 2131361872 to actionToRideRedesignPreviewPopToOrigin
     * 2131361905 every value steps by exactly one, thirty-four ids in a row.
     */
    @IdRes
    public static final int actionOpenAddFavoriteScreen = 2131361872;

    @IdRes
    public static final int actionOpenAppStoreRating = 2131361873;

    @IdRes
    public static final int actionOpenComponentPreviewScreen = 2131361874;

    @IdRes
    public static final int actionOpenDirectDebitHubScreen = 2131361875;

    @IdRes
    public static final int actionOpenDirectDebitRegistrationScreen = 2131361876;

    @IdRes
    public static final int actionOpenEditDestinationScreen = 2131361877;

    @IdRes
    public static final int actionOpenFavoriteListFragment = 2131361878;

    @IdRes
    public static final int actionOpenFavoriteScreen = 2131361879;

    /**
     * actionOpenFindingDriver 2131361880 comes one below actionOpenFindingDriverRedesign
     * 2131361881, while the like-named screens run the other way, findingDriverRedesignScreen
     * 2131362487 below findingDriverScreen 2131362488, so the plain and Redesign variants keep no
     * fixed order or offset.
     */
    @IdRes
    public static final int actionOpenFindingDriver = 2131361880;

    @IdRes
    public static final int actionOpenFindingDriverRedesign = 2131361881;

    @IdRes
    public static final int actionOpenFullPageAnnouncementScreen = 2131361882;

    @IdRes
    public static final int actionOpenHomeAsSingleTop = 2131361883;

    @IdRes
    public static final int actionOpenHomeNew = 2131361884;

    @IdRes
    public static final int actionOpenInboxMessageDetailsScreen = 2131361885;

    @IdRes
    public static final int actionOpenInboxScreen = 2131361886;

    @IdRes
    public static final int actionOpenLoyalty = 2131361887;

    @IdRes
    public static final int actionOpenMenuScreen = 2131361888;

    @IdRes
    public static final int actionOpenNpsFragment = 2131361889;

    @IdRes
    public static final int actionOpenOnlySuperApp = 2131361890;

    @IdRes
    public static final int actionOpenPriceLockScreen = 2131361891;

    @IdRes
    public static final int actionOpenProfile = 2131361892;

    @IdRes
    public static final int actionOpenRedesignedSafetyConfirmationScreen = 2131361893;

    @IdRes
    public static final int actionOpenReferralPlanFragment = 2131361894;

    @IdRes
    public static final int actionOpenReferralScreen = 2131361895;

    @IdRes
    public static final int actionOpenRidePaymentScreen = 2131361896;

    @IdRes
    public static final int actionOpenSafety = 2131361897;

    @IdRes
    public static final int actionOpenSuperApp = 2131361898;

    /**
     * actionOpenSollafenScreensList is declared between actionOpenSuperApp 2131361898 and
     * actionSettingsScreen 2131361900 because its value 2131361899 falls there, though by spelling
     * it would come before actionOpenSuperApp.
     */
    @IdRes
    public static final int actionOpenSollafenScreensList = 2131361899;

    @IdRes
    public static final int actionSettingsScreen = 2131361900;

    /**
     * The three splash actions hold 2131361901, 2131361902 and 2131361903 for Auth, Home and
     * SuperApp; as compile-time constants they can be case labels in one switch, which rejects two
     * cases of equal value and so would catch a collision.
     */
    @IdRes
    public static final int actionSplashToAuth = 2131361901;

    @IdRes
    public static final int actionSplashToHome = 2131361902;

    @IdRes
    public static final int actionSplashToSuperApp = 2131361903;

    @IdRes
    public static final int actionToRidePreviewSettings = 2131361904;

    @IdRes
    public static final int actionToRideRedesignPreviewPopToOrigin = 2131361905;

    /**
     * Underscore names start at action_bar 2131361907, just after the last camelCase action name
     * at 2131361905; no field holds 2131361906.
     */
    @IdRes
    public static final int action_bar = 2131361907;

    @IdRes
    public static final int action_bar_activity_content = 2131361908;

    @IdRes
    public static final int action_bar_container = 2131361909;

    @IdRes
    public static final int action_bar_root = 2131361910;

    @IdRes
    public static final int action_bar_spinner = 2131361911;

    @IdRes
    public static final int action_bar_subtitle = 2131361912;

    @IdRes
    public static final int action_bar_title = 2131361913;

    @IdRes
    public static final int action_container = 2131361914;

    @IdRes
    public static final int action_context_bar = 2131361915;

    @IdRes
    public static final int action_divider = 2131361916;

    /**
     * The action_global_ ids run 2131361917 to 2131361923 back to back, and
     * action_global_add_favorite is a different int from actionOpenAddFavoriteScreen 2131361872,
     * so code matching one value will not match the other.
     */
    @IdRes
    public static final int action_global_add_favorite = 2131361917;

    @IdRes
    public static final int action_global_guide_screen_destination = 2131361918;

    @IdRes
    public static final int action_global_new_destination_selection_view = 2131361919;

    @IdRes
    public static final int action_global_new_origin_selection_view = 2131361920;

    @IdRes
    public static final int action_global_package_detail_option_screen = 2131361921;

    @IdRes
    public static final int action_global_safety_with_share_dialog = 2131361922;

    @IdRes
    public static final int action_global_turn_gps_on = 2131361923;

    /**
     * action_home_to_search 2131361924 and action_home_to_search_full_screen 2131361925 are
     * adjacent, as are search_page 2131363354 and search_page_full_screen 2131363355; each pair is
     * adjacent, yet the two pairs are 1430 apart.
     */
    @IdRes
    public static final int action_home_to_search = 2131361924;

    @IdRes
    public static final int action_home_to_search_full_screen = 2131361925;

    @IdRes
    public static final int action_image = 2131361926;

    @IdRes
    public static final int action_in_ride_peyk_info_dialog = 2131361927;

    @IdRes
    public static final int action_list = 2131361928;

    @IdRes
    public static final int action_menu_divider = 2131361929;

    @IdRes
    public static final int action_menu_presenter = 2131361930;

    @IdRes
    public static final int action_mode_bar = 2131361931;

    @IdRes
    public static final int action_mode_bar_stub = 2131361932;

    @IdRes
    public static final int action_mode_close_button = 2131361933;

    /**
     * action_open_blockFragment is 2131361934 and blockFragment is 2131362025, a gap of 91,
     * showing again that a shared stem gives no numeric link.
     */
    @IdRes
    public static final int action_open_blockFragment = 2131361934;

    @IdRes
    public static final int action_peyk_add_favorite_dialog = 2131361935;

    /**
     * The action_peyk_ dialogs sit 1019 or 1020 below their peyk_ counterparts: 2131362954 −
     * 2131361935 = 1019 for add_favorite, but 1020 for info and for transition, so no fixed offset
     * maps one set onto the other.
     */
    @IdRes
    public static final int action_peyk_info_dialog = 2131361936;

    @IdRes
    public static final int action_peyk_transition_dialog = 2131361937;

    @IdRes
    public static final int action_ride_chat = 2131361938;

    @IdRes
    public static final int action_ride_to_edit_map = 2131361939;

    @IdRes
    public static final int action_ride_to_search = 2131361940;

    @IdRes
    public static final int action_show_change_price_dialog = 2131361941;

    @IdRes
    public static final int action_text = 2131361942;

    @IdRes
    public static final int action_to_delivery_confirmation = 2131361943;

    @IdRes
    public static final int action_to_ride_preview_redesign = 2131361944;

    @IdRes
    public static final int actions = 2131361945;

    @IdRes
    public static final int actions_container = 2131361946;

    @IdRes
    public static final int activity_chooser_view_content = 2131361947;

    /**
     * add at 2131361948 is followed by addFavoriteScreen at 2131361950; short names such as add,
     * auto, center and none are just distinct ints in this class.
     */
    @IdRes
    public static final int add = 2131361948;

    @IdRes
    public static final int addFavoriteScreen = 2131361950;

    @IdRes
    public static final int adjust_height = 2131361952;

    @IdRes
    public static final int adjust_width = 2131361953;

    @IdRes
    public static final int alertTitle = 2131361969;

    @IdRes
    public static final int aligned = 2131361970;

    @IdRes
    public static final int all_glyphs_rasterized_locally = 2131361973;

    @IdRes
    public static final int androidx_compose_ui_view_composition_context = 2131361978;

    @IdRes
    public static final int animateToEnd = 2131361980;

    @IdRes
    public static final int animateToStart = 2131361981;

    /**
     * Because these values are inlined into every class that reads them, changing app_name here
     * does not reach callers compiled earlier until they are rebuilt. app_name 2131361993 and
     * app_name_native 2131361994 show the _native suffix taking the very next value.
     */
    @IdRes
    public static final int app_name = 2131361993;

    @IdRes
    public static final int app_name_native = 2131361994;

    @IdRes
    public static final int app_store_rating = 2131361995;

    @IdRes
    public static final int arc = 2131361998;

    @IdRes
    public static final int asConfigured = 2131362002;

    @IdRes
    public static final int async = 2131362003;

    @IdRes
    public static final int authNavGraphFragment = 2131362004;

    @IdRes
    public static final int auto = 2131362005;

    @IdRes
    public static final int autoComplete = 2131362006;

    @IdRes
    public static final int autoCompleteToEnd = 2131362007;

    @IdRes
    public static final int autoCompleteToStart = 2131362008;

    @IdRes
    public static final int automatic = 2131362009;

    @IdRes
    public static final int barrier = 2131362013;

    @IdRes
    public static final int baseline = 2131362016;

    /**
     * bigPictureFlipperContainer 2131362020 precedes big_picture_container 2131362021; the
     * camelCase and underscore spellings are separate ids.
     */
    @IdRes
    public static final int bigPictureFlipperContainer = 2131362020;

    @IdRes
    public static final int big_picture_container = 2131362021;

    @IdRes
    public static final int big_picture_image = 2131362022;

    @IdRes
    public static final int big_picture_viewflipper = 2131362023;

    @IdRes
    public static final int big_timer_duration = 2131362024;

    @IdRes
    public static final int blockFragment = 2131362025;

    @IdRes
    public static final int blocking = 2131362026;

    @IdRes
    public static final int bnplScreen = 2131362027;

    @IdRes
    public static final int bottom = 2131362028;

    @IdRes
    public static final int bounce = 2131362033;

    @IdRes
    public static final int bubleViewTooltip = 2131362052;

    @IdRes
    public static final int buttonPanel = 2131362056;

    @IdRes
    public static final int button_clear_default = 2131362061;

    @IdRes
    public static final int button_dialog_negative = 2131362068;

    @IdRes
    public static final int button_dialog_positive = 2131362069;

    @IdRes
    public static final int bypass_btn = 2131362092;

    @IdRes
    public static final int calligraphy_tag_id = 2131362096;

    @IdRes
    public static final int cancel_button = 2131362103;

    @IdRes
    public static final int cancellationNoticeFragment = 2131362104;

    @IdRes
    public static final int cardView = 2131362105;

    @IdRes
    public static final int cardViewInnerLayout = 2131362106;

    @IdRes
    public static final int card_avatar = 2131362107;

    @IdRes
    public static final int cardview_tutorialview = 2131362110;

    /**
     * carousel_body_landscape 2131362111 and carousel_body_portrait 2131362112 come before the
     * landscape trio at 2131362113 to 2131362115, so a body id is not next to the other ids of its
     * orientation.
     */
    @IdRes
    public static final int carousel_body_landscape = 2131362111;

    @IdRes
    public static final int carousel_body_portrait = 2131362112;

    @IdRes
    public static final int carousel_landscape_container = 2131362113;

    @IdRes
    public static final int carousel_landscape_desc = 2131362114;

    @IdRes
    public static final int carousel_landscape_image = 2131362115;

    /**
     * For n = 0, 1, 2, carousel_portrait_n_container, _desc and _image fill 2131362116 to
     * 2131362124 in steps of one, so carousel_portrait_n_container is 2131362116 + 3n; n = 2 gives
     * 2131362122.
     */
    @IdRes
    public static final int carousel_portrait_0_container = 2131362116;

    @IdRes
    public static final int carousel_portrait_0_desc = 2131362117;

    @IdRes
    public static final int carousel_portrait_0_image = 2131362118;

    @IdRes
    public static final int carousel_portrait_1_container = 2131362119;

    @IdRes
    public static final int carousel_portrait_1_desc = 2131362120;

    @IdRes
    public static final int carousel_portrait_1_image = 2131362121;

    @IdRes
    public static final int carousel_portrait_2_container = 2131362122;

    @IdRes
    public static final int carousel_portrait_2_desc = 2131362123;

    @IdRes
    public static final int carousel_portrait_2_image = 2131362124;

    /**
     * carousel_v1_body, carousel_v1_viewflipper and carousel_v1_viewflipper_container are
     * consecutive at 2131362125 to 2131362127, right after the portrait trios.
     */
    @IdRes
    public static final int carousel_v1_body = 2131362125;

    @IdRes
    public static final int carousel_v1_viewflipper = 2131362126;

    @IdRes
    public static final int carousel_v1_viewflipper_container = 2131362127;

    @IdRes
    public static final int center = 2131362131;

    @IdRes
    public static final int centerCrop = 2131362132;

    @IdRes
    public static final int centerIcon = 2131362133;

    @IdRes
    public static final int centerInside = 2131362134;

    @IdRes
    public static final int chain = 2131362137;

    /**
     * change_price_dialog 2131362155 and action_show_change_price_dialog 2131361941 differ by 214,
     * another stem pair with no fixed offset.
     */
    @IdRes
    public static final int change_price_dialog = 2131362155;

    /**
     * The chatMessage ids are fourteen consecutive values, 2131362156 to 2131362169;
     * chatMessageSeenImage 2131362159 and chatMessageUnSeenImage 2131362168 are nine apart, not
     * paired by value.
     */
    @IdRes
    public static final int chatMessageImage = 2131362156;

    @IdRes
    public static final int chatMessageRetryButton = 2131362157;

    @IdRes
    public static final int chatMessageRetryImage = 2131362158;

    @IdRes
    public static final int chatMessageSeenImage = 2131362159;

    @IdRes
    public static final int chatMessageSeenText = 2131362160;

    @IdRes
    public static final int chatMessageSendButton = 2131362161;

    @IdRes
    public static final int chatMessageSubmitLayout = 2131362162;

    @IdRes
    public static final int chatMessageTextBackground = 2131362163;

    @IdRes
    public static final int chatMessageTextEdit = 2131362164;

    @IdRes
    public static final int chatMessageTextInputLayout = 2131362165;

    @IdRes
    public static final int chatMessageTime = 2131362166;

    @IdRes
    public static final int chatMessageTitle = 2131362167;

    @IdRes
    public static final int chatMessageUnSeenImage = 2131362168;

    @IdRes
    public static final int chatMessageUnSeenText = 2131362169;

    /**
     * checkbox is 2131362172 and checked 2131362174, while unchecked sits far off at 2131363809;
     * checked and unchecked are unrelated ints, not a boolean pair.
     */
    @IdRes
    public static final int checkbox = 2131362172;

    @IdRes
    public static final int checked = 2131362174;

    @IdRes
    public static final int chronometer = 2131362175;

    @IdRes
    public static final int circleTooltipContent = 2131362176;

    @IdRes
    public static final int circleTooltipDescriptionText = 2131362177;

    @IdRes
    public static final int circleTooltipTitleText = 2131362178;

    @IdRes
    public static final int circle_center = 2131362179;

    @IdRes
    public static final int circular = 2131362180;

    /**
     * clarity_fragment_tag 2131362184 and clarity_tag 2131362185 are adjacent; ids whose names end
     * in _tag are ints like any other here.
     */
    @IdRes
    public static final int clarity_fragment_tag = 2131362184;

    @IdRes
    public static final int clarity_tag = 2131362185;

    @IdRes
    public static final int clear_text = 2131362187;

    @IdRes
    public static final int clockwise = 2131362190;

    @IdRes
    public static final int closeIcon = 2131362192;

    @IdRes
    public static final int coil3_request_manager = 2131362194;

    @IdRes
    public static final int collapsed_half_view_flipper = 2131362197;

    @IdRes
    public static final int collapsed_view_flipper = 2131362198;

    @IdRes
    public static final int color = 2131362199;

    @IdRes
    public static final int componentPreviewScreen = 2131362201;

    @IdRes
    public static final int compose_prefetch_scheduler = 2131362204;

    @IdRes
    public static final int compose_view_saveable_id_tag = 2131362205;

    @IdRes
    public static final int compress = 2131362206;

    @IdRes
    public static final int confirmDigitEditText = 2131362226;

    @IdRes
    public static final int confirm_button = 2131362227;

    @IdRes
    public static final int consume_window_insets_tag = 2131362237;

    @IdRes
    public static final int container = 2131362238;

    @IdRes
    public static final int content = 2131362239;

    @IdRes
    public static final int contentPanel = 2131362240;

    @IdRes
    public static final int contiguous = 2131362241;

    @IdRes
    public static final int coordinator = 2131362243;

    @IdRes
    public static final int cos = 2131362245;

    @IdRes
    public static final int counterclockwise = 2131362248;

    @IdRes
    public static final int course = 2131362249;

    /**
     * cropImageView 2131362253 begins lowercase and is a different field from the uppercase
     * CropOverlayView at 2131361797, 456 below; the crop_image_menu_ ids then follow at 2131362254
     * to 2131362259.
     */
    @IdRes
    public static final int cropImageView = 2131362253;

    @IdRes
    public static final int crop_image_menu_crop = 2131362254;

    @IdRes
    public static final int crop_image_menu_flip = 2131362255;

    /**
     * crop_image_menu_flip 2131362255 is its own id, separate from flip_horizontally 2131362256
     * and flip_vertically 2131362257.
     */
    @IdRes
    public static final int crop_image_menu_flip_horizontally = 2131362256;

    @IdRes
    public static final int crop_image_menu_flip_vertically = 2131362257;

    @IdRes
    public static final int crop_image_menu_rotate_left = 2131362258;

    @IdRes
    public static final int crop_image_menu_rotate_right = 2131362259;

    /**
     * custom opens the custom_ group at 2131362269, which runs to cut at 2131362286 with no field
     * at 2131362275 or 2131362280.
     */
    @IdRes
    public static final int custom = 2131362269;

    @IdRes
    public static final int customPanel = 2131362270;

    @IdRes
    public static final int custom_base_container = 2131362271;

    @IdRes
    public static final int custom_container = 2131362272;

    @IdRes
    public static final int custom_head_container = 2131362273;

    @IdRes
    public static final int custom_icon = 2131362274;

    /**
     * custom_message, custom_notification_time, custom_summary and custom_title each have a
     * _native variant one above the base, for example custom_title 2131362284 and
     * custom_title_native 2131362285.
     */
    @IdRes
    public static final int custom_message = 2131362276;

    @IdRes
    public static final int custom_message_native = 2131362277;

    @IdRes
    public static final int custom_notification_time = 2131362278;

    @IdRes
    public static final int custom_notification_time_native = 2131362279;

    @IdRes
    public static final int custom_small_head_container = 2131362281;

    @IdRes
    public static final int custom_summary = 2131362282;

    @IdRes
    public static final int custom_summary_native = 2131362283;

    @IdRes
    public static final int custom_title = 2131362284;

    @IdRes
    public static final int custom_title_native = 2131362285;

    @IdRes
    public static final int cut = 2131362286;

    /**
     * dark 2131362292 and light 2131362700 are unrelated ints, not two states of one setting.
     */
    @IdRes
    public static final int dark = 2131362292;

    @IdRes
    public static final int date_picker_actions = 2131362293;

    @IdRes
    public static final int decelerate = 2131362295;

    @IdRes
    public static final int decelerateAndComplete = 2131362296;

    @IdRes
    public static final int decor_content_parent = 2131362297;

    @IdRes
    public static final int default_activity_button = 2131362298;

    @IdRes
    public static final int default_viewport = 2131362299;

    /**
     * delivery_confirmation_screen 2131362308 and action_to_delivery_confirmation 2131361943 are
     * separate ids 365 apart.
     */
    @IdRes
    public static final int delivery_confirmation_screen = 2131362308;

    @IdRes
    public static final int deltaRelative = 2131362309;

    @IdRes
    public static final int description = 2131362311;

    @IdRes
    public static final int design_bottom_sheet = 2131362315;

    @IdRes
    public static final int design_menu_item_action_area = 2131362316;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131362317;

    @IdRes
    public static final int design_menu_item_text = 2131362318;

    @IdRes
    public static final int design_navigation_view = 2131362319;

    @IdRes
    public static final int dialog_button = 2131362331;

    /**
     * jalsaVik sits between dialog_button 2131362331 and directDebitRegistration 2131362336
     * because its value 2131362335 falls there; the file keeps ascending value order, not name
     * order, at this point.
     */
    @IdRes
    public static final int jalsaVik = 2131362335;

    /**
     * directDebitRegistration 2131362336 is a different int from
     * actionOpenDirectDebitRegistrationScreen 2131361876.
     */
    @IdRes
    public static final int directDebitRegistration = 2131362336;

    /**
     * The disabled_plate_ ids run 2131362356 to 2131362359; disabled_plate_Plate_image_view keeps
     * its capital P as part of the field name.
     */
    @IdRes
    public static final int disabled_plate_Plate_image_view = 2131362356;

    @IdRes
    public static final int disabled_plate_first_part = 2131362357;

    @IdRes
    public static final int disabled_plate_letter_part = 2131362358;

    @IdRes
    public static final int disabled_plate_second_part = 2131362359;

    @IdRes
    public static final int disjoint = 2131362365;

    @IdRes
    public static final int downwards = 2131362371;

    /**
     * dragDown through dragUp take six consecutive values, 2131362374 to 2131362379, in the
     * spelling order Down, End, Left, Right, Start, Up.
     */
    @IdRes
    public static final int dragDown = 2131362374;

    @IdRes
    public static final int dragEnd = 2131362375;

    @IdRes
    public static final int dragLeft = 2131362376;

    @IdRes
    public static final int dragRight = 2131362377;

    @IdRes
    public static final int dragStart = 2131362378;

    @IdRes
    public static final int dragUp = 2131362379;

    @IdRes
    public static final int driver_plate_layout = 2131362382;

    @IdRes
    public static final int drop = 2131362383;

    @IdRes
    public static final int dropdown_menu = 2131362384;

    @IdRes
    public static final int dynamic = 2131362386;

    /**
     * easeIn, easeInOut and easeOut are 2131362390, 2131362391 and 2131362392, plain ids whose
     * numbers say nothing about curves.
     */
    @IdRes
    public static final int easeIn = 2131362390;

    @IdRes
    public static final int easeInOut = 2131362391;

    @IdRes
    public static final int easeOut = 2131362392;

    @IdRes
    public static final int edit_query = 2131362413;

    @IdRes
    public static final int edit_ride_destination_screen = 2131362414;

    @IdRes
    public static final int edit_rules_btn = 2131362415;

    @IdRes
    public static final int edit_text_id = 2131362416;

    @IdRes
    public static final int elastic = 2131362424;

    /**
     * end is 2131362429 and endToStart 2131362432, while start and startToEnd are 2131363495 and
     * 2131363498; the mirrored names share no arithmetic.
     */
    @IdRes
    public static final int end = 2131362429;

    @IdRes
    public static final int endToStart = 2131362432;

    /**
     * errorsnackbar_imageview_error 2131362436 and errorsnackbar_textview_error 2131362437 are
     * separate from the toperrorsnackbar_ pair at 2131363775 and 2131363776.
     */
    @IdRes
    public static final int errorsnackbar_imageview_error = 2131362436;

    @IdRes
    public static final int errorsnackbar_textview_error = 2131362437;

    @IdRes
    public static final int expand_activities_button = 2131362444;

    @IdRes
    public static final int expanded_image_container = 2131362445;

    @IdRes
    public static final int expanded_menu = 2131362446;

    @IdRes
    public static final int fade = 2131362447;

    /**
     * favorite 2131362451, favoriteListFragment 2131362457, favoriteScreen 2131362460 and
     * favorite_map_screen 2131362466 share a stem but are spread over fifteen values.
     */
    @IdRes
    public static final int favorite = 2131362451;

    @IdRes
    public static final int favoriteListFragment = 2131362457;

    @IdRes
    public static final int favoriteScreen = 2131362460;

    @IdRes
    public static final int favorite_map_screen = 2131362466;

    @IdRes
    public static final int fill = 2131362474;

    /**
     * fill_parent 2131362476, match_parent 2131362754 and wrap_content 2131363915 are id values,
     * not the ViewGroup.LayoutParams sizes −1 and −2, so they cannot stand in for a width or
     * height.
     */
    @IdRes
    public static final int fill_parent = 2131362476;

    @IdRes
    public static final int filled = 2131362478;

    /**
     * findingDriverRedesignScreen at 2131362487 is one below findingDriverScreen at 2131362488,
     * the reverse of how the two action ids are ordered.
     */
    @IdRes
    public static final int findingDriverRedesignScreen = 2131362487;

    @IdRes
    public static final int findingDriverScreen = 2131362488;

    @IdRes
    public static final int fitCenter = 2131362490;

    @IdRes
    public static final int fixed = 2131362495;

    @IdRes
    public static final int flip = 2131362496;

    @IdRes
    public static final int flipped_y = 2131362497;

    @IdRes
    public static final int floating = 2131362498;

    @IdRes
    public static final int forever = 2131362499;

    @IdRes
    public static final int fragment_container_view_tag = 2131362501;

    @IdRes
    public static final int frameView = 2131362503;

    @IdRes
    public static final int full_page_announcement = 2131362515;

    /**
     * ghost_view 2131362519 and ghost_view_holder 2131362520 are adjacent ids.
     */
    @IdRes
    public static final int ghost_view = 2131362519;

    @IdRes
    public static final int ghost_view_holder = 2131362520;

    @IdRes
    public static final int gif_image = 2131362521;

    @IdRes
    public static final int glide_custom_view_target_tag = 2131362522;

    /**
     * gone 2131362523, invisible 2131362636 and visible 2131363859 are ids, not the View
     * visibility values 8, 4 and 0, so they must not be passed where a visibility is expected.
     */
    @IdRes
    public static final int gone = 2131362523;

    @IdRes
    public static final int group_divider = 2131362528;

    @IdRes
    public static final int guide_screen_destination = 2131362537;

    @IdRes
    public static final int guideline = 2131362538;

    /**
     * hardware 2131362545 and software 2131363469 are ids, not layer-type settings; the names
     * carry no numeric meaning.
     */
    @IdRes
    public static final int hardware = 2131362545;

    @IdRes
    public static final int header_title = 2131362546;

    @IdRes
    public static final int heading = 2131362547;

    @IdRes
    public static final int height_only = 2131362548;

    @IdRes
    public static final int hidden = 2131362549;

    @IdRes
    public static final int hide_graphics_layer_in_inspector_tag = 2131362550;

    @IdRes
    public static final int hide_ime_id = 2131362551;

    @IdRes
    public static final int hide_in_inspector_tag = 2131362552;

    /**
     * home 2131362554 and home_view 2131362562 are distinct from actionOpenHomeNew 2131361884 and
     * actionOpenHomeAsSingleTop 2131361883.
     */
    @IdRes
    public static final int home = 2131362554;

    @IdRes
    public static final int home_view = 2131362562;

    @IdRes
    public static final int honorRequest = 2131362563;

    /**
     * horizontal 2131362564 and vertical 2131363834 are ids, not the LinearLayout orientation
     * values 0 and 1.
     */
    @IdRes
    public static final int horizontal = 2131362564;

    @IdRes
    public static final int horizontal_and_vertical = 2131362565;

    @IdRes
    public static final int hr_min_delimiter = 2131362567;

    @IdRes
    public static final int hybrid = 2131362568;

    @IdRes
    public static final int icon = 2131362569;

    @IdRes
    public static final int icon_group = 2131362571;

    @IdRes
    public static final int icon_only = 2131362572;

    /**
     * ideographs_rasterized_locally 2131362573, all_glyphs_rasterized_locally 2131361973 and
     * no_glyphs_rasterized_locally 2131362861 share a suffix but are far apart, ordered by their
     * leading word.
     */
    @IdRes
    public static final int ideographs_rasterized_locally = 2131362573;

    @IdRes
    public static final int ignore = 2131362575;

    @IdRes
    public static final int ignoreRequest = 2131362576;

    @IdRes
    public static final int image = 2131362577;

    @IdRes
    public static final int image_avatar = 2131362581;

    @IdRes
    public static final int imageview_fancytoolbar_close = 2131362593;

    /**
     * The imageview_tutorialview ids run 2131362607 to 2131362611 back to back, while
     * imageview_fancytoolbar_close sits apart at 2131362593.
     */
    @IdRes
    public static final int imageview_tutorialview = 2131362607;

    @IdRes
    public static final int imageview_tutorialview_bottom = 2131362608;

    @IdRes
    public static final int imageview_tutorialview_close = 2131362609;

    @IdRes
    public static final int imageview_tutorialview_startbottom = 2131362610;

    @IdRes
    public static final int imageview_tutorialview_top = 2131362611;

    @IdRes
    public static final int inRideScreen = 2131362620;

    @IdRes
    public static final int in_ride_peyk_info_dialog = 2131362623;

    /**
     * inboxDetailsScreen 2131362624, inboxScreen 2131362625 and inboxToDetails 2131362626 are
     * consecutive, with inRideScreen just before at 2131362620.
     */
    @IdRes
    public static final int inboxDetailsScreen = 2131362624;

    @IdRes
    public static final int inboxScreen = 2131362625;

    @IdRes
    public static final int inboxToDetails = 2131362626;

    @IdRes
    public static final int info = 2131362629;

    @IdRes
    public static final int inspection_slot_table_set = 2131362635;

    @IdRes
    public static final int invisible = 2131362636;

    @IdRes
    public static final int inward = 2131362637;

    @IdRes
    public static final int italic = 2131362640;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131362655;

    @IdRes
    public static final int jumpToEnd = 2131362657;

    @IdRes
    public static final int jumpToStart = 2131362658;

    /**
     * labelImageView, labelLeft and labelRight are 2131362660 to 2131362662; labeled at 2131362664
     * and unlabeled at 2131363812 are unrelated.
     */
    @IdRes
    public static final int labelImageView = 2131362660;

    @IdRes
    public static final int labelLeft = 2131362661;

    @IdRes
    public static final int labelRight = 2131362662;

    @IdRes
    public static final int labeled = 2131362664;

    @IdRes
    public static final int large_icon = 2131362666;

    @IdRes
    public static final int layout = 2131362667;

    @IdRes
    public static final int layout_loadablebutton = 2131362675;

    @IdRes
    public static final int layout_tutorialview_root = 2131362693;

    /**
     * left 2131362695, leftToRight 2131362696 and lefttwards 2131362698 are ids used as they are
     * spelled; right, rightToLeft and rightwards sit at 2131363227, 2131363228 and 2131363232.
     */
    @IdRes
    public static final int left = 2131362695;

    @IdRes
    public static final int leftToRight = 2131362696;

    @IdRes
    public static final int lefttwards = 2131362698;

    @IdRes
    public static final int light = 2131362700;

    /**
     * line1 2131362701 and line3 2131362702 are adjacent, so the digit in a name gives no offset.
     */
    @IdRes
    public static final int line1 = 2131362701;

    @IdRes
    public static final int line3 = 2131362702;

    @IdRes
    public static final int linear = 2131362703;

    @IdRes
    public static final int linearLayout = 2131362704;

    @IdRes
    public static final int listMode = 2131362710;

    @IdRes
    public static final int list_item = 2131362711;

    @IdRes
    public static final int localMessageCard = 2131362713;

    /**
     * location_puck_2_d 2131362715 and location_puck_3_d 2131362716 differ by one, matching their
     * spelling order only.
     */
    @IdRes
    public static final int location_puck_2_d = 2131362715;

    @IdRes
    public static final int location_puck_3_d = 2131362716;

    @IdRes
    public static final int lottie_layer_name = 2131362717;

    @IdRes
    public static final int loyaltyNavGraphFragment = 2131362722;

    @IdRes
    public static final int mapBoxXViewOverlay = 2131362736;

    /**
     * mapContainer 2131362737 and map_container 2131362746 differ only in spelling yet are
     * separate ids nine apart, so swapping one for the other changes the id that is looked up.
     */
    @IdRes
    public static final int mapContainer = 2131362737;

    @IdRes
    public static final int mapPulseWhileShownListener = 2131362739;

    @IdRes
    public static final int mapTooltipTextView = 2131362740;

    @IdRes
    public static final int mapTouchInterceptor = 2131362741;

    @IdRes
    public static final int mapView = 2131362742;

    @IdRes
    public static final int map_container = 2131362746;

    @IdRes
    public static final int map_overlay = 2131362747;

    @IdRes
    public static final int masked = 2131362752;

    @IdRes
    public static final int match_parent = 2131362754;

    @IdRes
    public static final int matched_requests_recyclerview = 2131362755;

    @IdRes
    public static final int matched_results_recyclerview = 2131362756;

    /**
     * The material_clock_ and material_timepicker_ ids fill 2131362757 to 2131362776, except
     * 2131362758 and 2131362761, which no field holds.
     */
    @IdRes
    public static final int material_clock_display = 2131362757;

    @IdRes
    public static final int material_clock_face = 2131362759;

    @IdRes
    public static final int material_clock_hand = 2131362760;

    @IdRes
    public static final int material_clock_period_am_button = 2131362762;

    @IdRes
    public static final int material_clock_period_pm_button = 2131362763;

    @IdRes
    public static final int material_clock_period_toggle = 2131362764;

    @IdRes
    public static final int material_hour_text_input = 2131362765;

    @IdRes
    public static final int material_hour_tv = 2131362766;

    @IdRes
    public static final int material_label = 2131362767;

    @IdRes
    public static final int material_minute_text_input = 2131362768;

    @IdRes
    public static final int material_minute_tv = 2131362769;

    @IdRes
    public static final int material_textinput_timepicker = 2131362770;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131362771;

    @IdRes
    public static final int material_timepicker_container = 2131362772;

    @IdRes
    public static final int material_timepicker_mode_button = 2131362773;

    @IdRes
    public static final int material_timepicker_ok_button = 2131362774;

    @IdRes
    public static final int material_timepicker_view = 2131362775;

    @IdRes
    public static final int material_value_index = 2131362776;

    @IdRes
    public static final int menuScreen = 2131362793;

    /**
     * From message_layout 2131362797 to nav_controller_view_tag 2131362839 every value steps by
     * one, forty-three ids in a row across the midera_, month_, mtrl_ and myLocation names.
     */
    @IdRes
    public static final int message = 2131362795;

    @IdRes
    public static final int message_layout = 2131362797;

    @IdRes
    public static final int middle = 2131362798;

    @IdRes
    public static final int min_sec_delimiter = 2131362799;

    @IdRes
    public static final int mini = 2131362800;

    /**
     * midera_activity_root, midera_enabled and midera_result_view take 2131362801 to 2131362803,
     * between mini 2131362800 and mockpielist 2131362804.
     */
    @IdRes
    public static final int midera_activity_root = 2131362801;

    @IdRes
    public static final int midera_enabled = 2131362802;

    @IdRes
    public static final int midera_result_view = 2131362803;

    @IdRes
    public static final int mockpielist = 2131362804;

    @IdRes
    public static final int month_grid = 2131362805;

    @IdRes
    public static final int month_navigation_bar = 2131362806;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131362807;

    @IdRes
    public static final int month_navigation_next = 2131362808;

    @IdRes
    public static final int month_navigation_previous = 2131362809;

    @IdRes
    public static final int month_title = 2131362810;

    @IdRes
    public static final int motion_base = 2131362811;

    /**
     * The mtrl_ ids are twenty-three consecutive values, 2131362812 to 2131362834, forming the
     * middle of the longest run in the class.
     */
    @IdRes
    public static final int mtrl_anchor_parent = 2131362812;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131362813;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131362814;

    @IdRes
    public static final int mtrl_calendar_frame = 2131362815;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131362816;

    @IdRes
    public static final int mtrl_calendar_months = 2131362817;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131362818;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131362819;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131362820;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131362821;

    @IdRes
    public static final int mtrl_child_content_container = 2131362822;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131362823;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131362824;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131362825;

    @IdRes
    public static final int mtrl_picker_header = 2131362826;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131362827;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131362828;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131362829;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131362830;

    /**
     * mtrl_picker_text_input_range_end 2131362831 sits below range_start 2131362832 because end
     * precedes start in spelling order; the lower value does not mean first in a range.
     */
    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131362831;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131362832;

    @IdRes
    public static final int mtrl_picker_title_text = 2131362833;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131362834;

    @IdRes
    public static final int multiply = 2131362835;

    @IdRes
    public static final int myLocationCard = 2131362836;

    @IdRes
    public static final int myLocationComponentFloatingActionButton = 2131362837;

    @IdRes
    public static final int myLocationComponentProgressBar = 2131362838;

    @IdRes
    public static final int nav_controller_view_tag = 2131362839;

    @IdRes
    public static final int nav_host_fragment_container = 2131362841;

    @IdRes
    public static final int navigation = 2131362842;

    /**
     * The navigation_bar_item_ ids run 2131362846 to 2131362851, six consecutive values.
     */
    @IdRes
    public static final int navigation_bar_item_active_indicator_view = 2131362846;

    @IdRes
    public static final int navigation_bar_item_icon_container = 2131362847;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131362848;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131362849;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131362850;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131362851;

    @IdRes
    public static final int navigation_header_container = 2131362852;

    @IdRes
    public static final int new_origin_selection_view = 2131362857;

    @IdRes
    public static final int next = 2131362858;

    @IdRes
    public static final int no_glyphs_rasterized_locally = 2131362861;

    @IdRes
    public static final int no_requests_layout = 2131362866;

    /**
     * none 2131362867 and normal 2131362868 are adjacent ids with no special meaning for zero or
     * defaults; none is not 0.
     */
    @IdRes
    public static final int none = 2131362867;

    @IdRes
    public static final int normal = 2131362868;

    @IdRes
    public static final int notification_background = 2131362875;

    @IdRes
    public static final int notification_main_column = 2131362876;

    @IdRes
    public static final int notification_main_column_container = 2131362877;

    @IdRes
    public static final int npsFragment = 2131362878;

    /**
     * off 2131362880 and on 2131362883 are plain ids, not false and true.
     */
    @IdRes
    public static final int off = 2131362880;

    @IdRes
    public static final int official_price = 2131362882;

    @IdRes
    public static final int on = 2131362883;

    @IdRes
    public static final int onTouch = 2131362885;

    /**
     * The open ids from openCancellationNoticeFragment 2131362886 to openUrgentRidePriceDialog
     * 2131362897 are twelve consecutive values.
     */
    @IdRes
    public static final int openCancellationNoticeFragment = 2131362886;

    @IdRes
    public static final int openCoreServiceLoadingScreen = 2131362887;

    @IdRes
    public static final int openDiscountListScreen = 2131362888;

    @IdRes
    public static final int openInRideScreen = 2131362889;

    @IdRes
    public static final int openRedesignedRideHistoryFragment = 2131362890;

    /**
     * openRideRequestScreen 2131362891 and openRideRequestScreenWithoutPopUp 2131362892 are
     * distinct, and rideRequestScreen sits far off at 2131363218.
     */
    @IdRes
    public static final int openRideRequestScreen = 2131362891;

    @IdRes
    public static final int openRideRequestScreenWithoutPopUp = 2131362892;

    @IdRes
    public static final int openSafetyChatScreen = 2131362893;

    @IdRes
    public static final int openSafetyChatUnreadMessagePopup = 2131362894;

    @IdRes
    public static final int openSmartCommuteScreen = 2131362895;

    @IdRes
    public static final int openTicketMainScreen = 2131362896;

    @IdRes
    public static final int openUrgentRidePriceDialog = 2131362897;

    @IdRes
    public static final int origin_suggestion_tooltip_icon = 2131362921;

    @IdRes
    public static final int origin_suggestion_tooltip_text = 2131362922;

    @IdRes
    public static final int outline = 2131362923;

    @IdRes
    public static final int outward = 2131362924;

    @IdRes
    public static final int oval = 2131362925;

    @IdRes
    public static final int package_detail_option_screen = 2131362929;

    @IdRes
    public static final int packed = 2131362930;

    @IdRes
    public static final int parallax = 2131362931;

    /**
     * parent, parentPanel, parentRelative and parent_matrix are consecutive at 2131362932 to
     * 2131362935.
     */
    @IdRes
    public static final int parent = 2131362932;

    @IdRes
    public static final int parentPanel = 2131362933;

    @IdRes
    public static final int parentRelative = 2131362934;

    @IdRes
    public static final int parent_matrix = 2131362935;

    @IdRes
    public static final int password_toggle = 2131362944;

    @IdRes
    public static final int path = 2131362945;

    @IdRes
    public static final int pathRelative = 2131362946;

    @IdRes
    public static final int percent = 2131362952;

    @IdRes
    public static final int peyk_add_favorite_dialog = 2131362954;

    @IdRes
    public static final int peyk_info_dialog = 2131362956;

    @IdRes
    public static final int peyk_transition_dialog = 2131362957;

    @IdRes
    public static final int pickDestination = 2131362958;

    @IdRes
    public static final int pickOrigin = 2131362961;

    /**
     * The pin ids span 2131362962 to 2131362973, skipping 2131362967, so pin_hint 2131362968 is
     * not pin_animation_group 2131362966 plus one.
     */
    @IdRes
    public static final int pin = 2131362962;

    @IdRes
    public static final int pinBottomIcon = 2131362963;

    @IdRes
    public static final int pinIcon = 2131362964;

    @IdRes
    public static final int pinText = 2131362965;

    @IdRes
    public static final int pin_animation_group = 2131362966;

    @IdRes
    public static final int pin_hint = 2131362968;

    @IdRes
    public static final int pin_hint_bottom = 2131362969;

    @IdRes
    public static final int pin_image_view = 2131362970;

    @IdRes
    public static final int pin_image_view_bottom_shadow = 2131362971;

    @IdRes
    public static final int pin_location_view = 2131362972;

    @IdRes
    public static final int pin_shadow_center_view = 2131362973;

    /**
     * plateCityPart 2131362974, plateFirstPart 2131362978 and plateSecondPart 2131362984 are
     * ordered by spelling and spaced four and six apart.
     */
    @IdRes
    public static final int plateCityPart = 2131362974;

    @IdRes
    public static final int plateFirstPart = 2131362978;

    @IdRes
    public static final int plateSecondPart = 2131362984;

    @IdRes
    public static final int position = 2131362988;

    @IdRes
    public static final int postLayout = 2131362989;

    @IdRes
    public static final int prev = 2131363002;

    @IdRes
    public static final int priceLockFragment = 2131363005;

    /**
     * primaryButtonLoadingProgressBar 2131363006 and primaryButtonMaterialButton 2131363007 mirror
     * the secondaryButton pair at 2131363360 and 2131363361, 354 higher.
     */
    @IdRes
    public static final int primaryButtonLoadingProgressBar = 2131363006;

    @IdRes
    public static final int primaryButtonMaterialButton = 2131363007;

    @IdRes
    public static final int profileScreen = 2131363014;

    @IdRes
    public static final int progress_circular = 2131363017;

    @IdRes
    public static final int progress_horizontal = 2131363018;

    @IdRes
    public static final int progressbar_loadablebutton = 2131363024;

    @IdRes
    public static final int progressbar_progressdialog = 2131363026;

    @IdRes
    public static final int pureComposeFragment = 2131363031;

    /**
     * The push_ ids run 2131363033 to 2131363037, five consecutive values.
     */
    @IdRes
    public static final int push_action_margin_view = 2131363033;

    @IdRes
    public static final int push_base_container = 2131363034;

    @IdRes
    public static final int push_base_margin_view = 2131363035;

    @IdRes
    public static final int push_content_container = 2131363036;

    @IdRes
    public static final int push_details_container = 2131363037;

    @IdRes
    public static final int radio = 2131363059;

    @IdRes
    public static final int rating_v1_body = 2131363061;

    @IdRes
    public static final int rating_v1_frame = 2131363062;

    @IdRes
    public static final int rating_v1_icon = 2131363063;

    @IdRes
    public static final int rating_v1_image = 2131363064;

    @IdRes
    public static final int rating_v1_message = 2131363065;

    /**
     * Star ids sort as text: rating_v1_star1 is 2131363066, star10 is 2131363067, and starK for K
     * from 2 to 9 is 2131363066 + K, so star2 is 2131363068 and star9 is 2131363075.
     */
    @IdRes
    public static final int rating_v1_star1 = 2131363066;

    @IdRes
    public static final int rating_v1_star10 = 2131363067;

    @IdRes
    public static final int rating_v1_star2 = 2131363068;

    @IdRes
    public static final int rating_v1_star3 = 2131363069;

    @IdRes
    public static final int rating_v1_star4 = 2131363070;

    @IdRes
    public static final int rating_v1_star5 = 2131363071;

    @IdRes
    public static final int rating_v1_star6 = 2131363072;

    @IdRes
    public static final int rating_v1_star7 = 2131363073;

    @IdRes
    public static final int rating_v1_star8 = 2131363074;

    @IdRes
    public static final int rating_v1_star9 = 2131363075;

    @IdRes
    public static final int rating_v1_star_body = 2131363076;

    @IdRes
    public static final int rating_v1_submit = 2131363077;

    @IdRes
    public static final int rating_v1_submit_margin = 2131363078;

    /**
     * rating_v1_submit_native is 2131363079, two above rating_v1_submit 2131363077 because
     * rating_v1_submit_margin takes 2131363078, unlike the _native pairs elsewhere that sit one
     * apart.
     */
    @IdRes
    public static final int rating_v1_submit_native = 2131363079;

    @IdRes
    public static final int rating_v1_title = 2131363080;

    @IdRes
    public static final int rating_viewflipper = 2131363081;

    @IdRes
    public static final int rectangle = 2131363083;

    @IdRes
    public static final int rectangles = 2131363084;

    @IdRes
    public static final int redesignedRideHistoryFragment = 2131363089;

    /**
     * referral_plan_fragment 2131363094 and referral_screen 2131363095 are each 1200 above their
     * actionOpen counterparts, but other stem pairs show other gaps, so that offset is not a rule.
     */
    @IdRes
    public static final int referral_plan_fragment = 2131363094;

    @IdRes
    public static final int referral_screen = 2131363095;

    /**
     * remoteMessageCard 2131363105 is 392 above localMessageCard 2131362713; the two are not
     * paired by value.
     */
    @IdRes
    public static final int remoteMessageCard = 2131363105;

    @IdRes
    public static final int report_drawn = 2131363106;

    @IdRes
    public static final int request_is_default = 2131363108;

    @IdRes
    public static final int restart = 2131363110;

    @IdRes
    public static final int retryButtonContainer = 2131363112;

    @IdRes
    public static final int retryImage = 2131363113;

    @IdRes
    public static final int reverse = 2131363115;

    @IdRes
    public static final int reverseSawtooth = 2131363116;

    @IdRes
    public static final int rideChatScreen = 2131363117;

    /**
     * torvoVelFragment at 2131363127 is declared between rideChatScreen 2131363117 and
     * ridePreviewSettings 2131363198 because its value lies between theirs; the gap above it, 71,
     * is the widest between two neighboring fields here.
     */
    @IdRes
    public static final int torvoVelFragment = 2131363127;

    @IdRes
    public static final int ridePreviewSettings = 2131363198;

    @IdRes
    public static final int rideRequestScreen = 2131363218;

    @IdRes
    public static final int ride_edit_destination_map_page = 2131363221;

    @IdRes
    public static final int ride_preview_redesign_view = 2131363225;

    /**
     * ride_request_nav_graph 2131363226 and rideRequestScreen 2131363218 are separate ids eight
     * apart.
     */
    @IdRes
    public static final int ride_request_nav_graph = 2131363226;

    @IdRes
    public static final int right = 2131363227;

    @IdRes
    public static final int rightToLeft = 2131363228;

    @IdRes
    public static final int right_icon = 2131363230;

    @IdRes
    public static final int right_side = 2131363231;

    @IdRes
    public static final int rightwards = 2131363232;

    @IdRes
    public static final int root_layout = 2131363238;

    @IdRes
    public static final int rounded = 2131363239;

    @IdRes
    public static final int row_index_key = 2131363241;

    @IdRes
    public static final int rule_enabled_toggle = 2131363243;

    @IdRes
    public static final int rules_list_recyclerview = 2131363244;

    @IdRes
    public static final int safetyChat = 2131363249;

    @IdRes
    public static final int safetyChatUnreadMessagePopup = 2131363250;

    @IdRes
    public static final int safetyOnboarding = 2131363262;

    @IdRes
    public static final int safetySettingScreen = 2131363276;

    /**
     * safety_With_share_dialog keeps a capital W and is 2131363289, a different name and value
     * from action_global_safety_with_share_dialog 2131361922.
     */
    @IdRes
    public static final int safety_With_share_dialog = 2131363289;

    @IdRes
    public static final int safety_confirmation_screen = 2131363290;

    /**
     * satellite 2131363291, terrain 2131363568, hybrid 2131362568 and normal 2131362868 are ids,
     * not a numbered set of modes.
     */
    @IdRes
    public static final int satellite = 2131363291;

    @IdRes
    public static final int save_non_transition_alpha = 2131363292;

    @IdRes
    public static final int save_overlay_view = 2131363293;

    @IdRes
    public static final int sawtooth = 2131363294;

    @IdRes
    public static final int scale = 2131363296;

    @IdRes
    public static final int scale_down = 2131363297;

    @IdRes
    public static final int screen = 2131363300;

    /**
     * scrollIndicatorDown 2131363302 and scrollIndicatorUp 2131363303 are adjacent; Down comes
     * first only by spelling.
     */
    @IdRes
    public static final int scrollIndicatorDown = 2131363302;

    @IdRes
    public static final int scrollIndicatorUp = 2131363303;

    @IdRes
    public static final int scrollView = 2131363304;

    @IdRes
    public static final int scrollable = 2131363305;

    /**
     * The search_ ids run 2131363346 to 2131363358 with no field at 2131363349.
     */
    @IdRes
    public static final int search_badge = 2131363346;

    @IdRes
    public static final int search_bar = 2131363347;

    @IdRes
    public static final int search_button = 2131363348;

    @IdRes
    public static final int search_close_btn = 2131363350;

    @IdRes
    public static final int search_edit_frame = 2131363351;

    @IdRes
    public static final int search_go_btn = 2131363352;

    @IdRes
    public static final int search_mag_icon = 2131363353;

    @IdRes
    public static final int search_page = 2131363354;

    @IdRes
    public static final int search_page_full_screen = 2131363355;

    @IdRes
    public static final int search_plate = 2131363356;

    @IdRes
    public static final int search_src_text = 2131363357;

    @IdRes
    public static final int search_voice_btn = 2131363358;

    @IdRes
    public static final int secondaryButtonLoadingProgressBar = 2131363360;

    @IdRes
    public static final int secondaryButtonMaterialButton = 2131363361;

    @IdRes
    public static final int selectOriginBack = 2131363364;

    @IdRes
    public static final int select_dialog_listview = 2131363369;

    @IdRes
    public static final int select_new_destination_view = 2131363374;

    @IdRes
    public static final int select_origin_pre_ride_view = 2131363376;

    @IdRes
    public static final int selected = 2131363380;

    @IdRes
    public static final int selection_type = 2131363382;

    /**
     * The sentry_ ids are twelve consecutive values, 2131363383 to 2131363394, ending with
     * sentry_privacy.
     */
    @IdRes
    public static final int sentry_dialog_user_feedback_btn_cancel = 2131363383;

    @IdRes
    public static final int sentry_dialog_user_feedback_btn_send = 2131363384;

    @IdRes
    public static final int sentry_dialog_user_feedback_edt_description = 2131363385;

    @IdRes
    public static final int sentry_dialog_user_feedback_edt_email = 2131363386;

    @IdRes
    public static final int sentry_dialog_user_feedback_edt_name = 2131363387;

    @IdRes
    public static final int sentry_dialog_user_feedback_layout = 2131363388;

    @IdRes
    public static final int sentry_dialog_user_feedback_logo = 2131363389;

    @IdRes
    public static final int sentry_dialog_user_feedback_title = 2131363390;

    @IdRes
    public static final int sentry_dialog_user_feedback_txt_description = 2131363391;

    @IdRes
    public static final int sentry_dialog_user_feedback_txt_email = 2131363392;

    @IdRes
    public static final int sentry_dialog_user_feedback_txt_name = 2131363393;

    @IdRes
    public static final int sentry_privacy = 2131363394;

    /**
     * settings_screen 2131363403 is a different int from actionSettingsScreen 2131361900.
     */
    @IdRes
    public static final int settings_screen = 2131363403;

    @IdRes
    public static final int shared = 2131363408;

    @IdRes
    public static final int shortcut = 2131363417;

    @IdRes
    public static final int shortcuts = 2131363418;

    /**
     * sin 2131363422 and cos 2131362245 are id ints with no link to Math.sin or Math.cos.
     */
    @IdRes
    public static final int sin = 2131363422;

    @IdRes
    public static final int slide = 2131363425;

    @IdRes
    public static final int sliding_pane_detail_container = 2131363426;

    @IdRes
    public static final int sliding_pane_layout = 2131363427;

    @IdRes
    public static final int small_icon = 2131363428;

    @IdRes
    public static final int smartCommuteScreen = 2131363429;

    /**
     * snackbar_action 2131363465 and snackbar_text 2131363466 are adjacent ids.
     */
    @IdRes
    public static final int snackbar_action = 2131363465;

    @IdRes
    public static final int snackbar_text = 2131363466;

    @IdRes
    public static final int software = 2131363469;

    @IdRes
    public static final int spacer = 2131363474;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131363475;

    /**
     * splashNavGraphFragment 2131363481, authNavGraphFragment 2131362004 and
     * loyaltyNavGraphFragment 2131362722 share a suffix but are spread by their leading word.
     */
    @IdRes
    public static final int splashNavGraphFragment = 2131363481;

    @IdRes
    public static final int spline = 2131363485;

    @IdRes
    public static final int split_action_bar = 2131363486;

    @IdRes
    public static final int spread = 2131363487;

    @IdRes
    public static final int spread_inside = 2131363488;

    @IdRes
    public static final int square = 2131363490;

    /**
     * src_atop, src_in and src_over are 2131363491 to 2131363493, ints that cannot take the place
     * of a PorterDuff.Mode, which is an enum.
     */
    @IdRes
    public static final int src_atop = 2131363491;

    @IdRes
    public static final int src_in = 2131363492;

    @IdRes
    public static final int src_over = 2131363493;

    @IdRes
    public static final int standard = 2131363494;

    @IdRes
    public static final int start = 2131363495;

    @IdRes
    public static final int startHorizontal = 2131363496;

    @IdRes
    public static final int startToEnd = 2131363498;

    @IdRes
    public static final int startVertical = 2131363499;

    /**
     * staticLayout 2131363500 and staticPostLayout 2131363501 are adjacent, while postLayout sits
     * at 2131362989.
     */
    @IdRes
    public static final int staticLayout = 2131363500;

    @IdRes
    public static final int staticPostLayout = 2131363501;

    @IdRes
    public static final int stop = 2131363504;

    @IdRes
    public static final int stretch = 2131363505;

    @IdRes
    public static final int submenuarrow = 2131363510;

    @IdRes
    public static final int submit_area = 2131363512;

    @IdRes
    public static final int suggestedReplyButton = 2131363513;

    @IdRes
    public static final int suggestedReplyTitle = 2131363514;

    /**
     * superAppFragment 2131363515 and super_app_to_safety_onboarding 2131363516 are adjacent
     * despite different spelling styles.
     */
    @IdRes
    public static final int superAppFragment = 2131363515;

    @IdRes
    public static final int super_app_to_safety_onboarding = 2131363516;

    @IdRes
    public static final int surface_view = 2131363518;

    @IdRes
    public static final int swap = 2131363542;

    @IdRes
    public static final int tabMode = 2131363543;

    /**
     * The tac ids run 2131363544 to 2131363547, four consecutive values.
     */
    @IdRes
    public static final int tacAcceptTerms = 2131363544;

    @IdRes
    public static final int tacReadTermsButton = 2131363545;

    @IdRes
    public static final int tacTextText = 2131363546;

    @IdRes
    public static final int tacTitleText = 2131363547;

    /**
     * The tag_ ids are thirteen consecutive values, 2131363548 to 2131363560.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131363548;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131363549;

    @IdRes
    public static final int tag_accessibility_heading = 2131363550;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131363551;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131363552;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131363553;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131363554;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131363555;

    @IdRes
    public static final int tag_state_description = 2131363556;

    @IdRes
    public static final int tag_transition_group = 2131363557;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131363558;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131363559;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131363560;

    /**
     * sollafenScreensList 2131363566 and sollafen_nav_graph 2131363567 sit between
     * tag_window_insets_animation_callback 2131363560 and terrain 2131363568 because of their
     * values.
     */
    @IdRes
    public static final int sollafenScreensList = 2131363566;

    @IdRes
    public static final int sollafen_nav_graph = 2131363567;

    @IdRes
    public static final int terrain = 2131363568;

    /**
     * text 2131363569 and text2 2131363570 are adjacent; there is no text1.
     */
    @IdRes
    public static final int text = 2131363569;

    @IdRes
    public static final int text2 = 2131363570;

    @IdRes
    public static final int textSpacerNoButtons = 2131363572;

    @IdRes
    public static final int textSpacerNoTitle = 2131363573;

    @IdRes
    public static final int textViewSequence = 2131363584;

    @IdRes
    public static final int textViewTooltipGuide = 2131363585;

    @IdRes
    public static final int textViewTooltipText = 2131363586;

    @IdRes
    public static final int textViewTotal = 2131363587;

    @IdRes
    public static final int text_input_end_icon = 2131363588;

    @IdRes
    public static final int text_input_error_icon = 2131363589;

    @IdRes
    public static final int text_input_start_icon = 2131363591;

    /**
     * The textinput_ ids run 2131363592 to 2131363597, six consecutive values, apart from the
     * text_input_ icons at 2131363588, 2131363589 and 2131363591.
     */
    @IdRes
    public static final int textinput_counter = 2131363592;

    @IdRes
    public static final int textinput_error = 2131363593;

    @IdRes
    public static final int textinput_helper_text = 2131363594;

    @IdRes
    public static final int textinput_placeholder = 2131363595;

    @IdRes
    public static final int textinput_prefix_text = 2131363596;

    @IdRes
    public static final int textinput_suffix_text = 2131363597;

    @IdRes
    public static final int texture_view = 2131363600;

    /**
     * The textview_ ids are widely spaced, from 2131363612 to 2131363726, with a 64-value gap
     * between textview_progressdialog_description 2131363658 and textview_tapcretry 2131363722.
     */
    @IdRes
    public static final int textview_dialog_description = 2131363612;

    @IdRes
    public static final int textview_dialog_title = 2131363614;

    @IdRes
    public static final int textview_fancytoolbar_menu = 2131363622;

    @IdRes
    public static final int textview_fancytoolbar_title = 2131363623;

    @IdRes
    public static final int textview_loadablebutton = 2131363639;

    @IdRes
    public static final int textview_progressdialog_description = 2131363658;

    @IdRes
    public static final int textview_tapcretry = 2131363722;

    @IdRes
    public static final int textview_tutorialview_description = 2131363725;

    @IdRes
    public static final int textview_tutorialview_guide = 2131363726;

    /**
     * thinWorm 2131363732 and worm 2131363913 are unrelated ids 181 apart.
     */
    @IdRes
    public static final int thinWorm = 2131363732;

    @IdRes
    public static final int ticketMainScreen = 2131363733;

    @IdRes
    public static final int time = 2131363734;

    /**
     * title 2131363753, titleDividerNoCustom 2131363756, title_layout 2131363760 and
     * title_template 2131363761 share a stem but not a block.
     */
    @IdRes
    public static final int title = 2131363753;

    @IdRes
    public static final int titleDividerNoCustom = 2131363756;

    @IdRes
    public static final int title_layout = 2131363760;

    @IdRes
    public static final int title_template = 2131363761;

    @IdRes
    public static final int toastMessage = 2131363762;

    @IdRes
    public static final int tooltip_nav_up = 2131363768;

    @IdRes
    public static final int tooltip_text = 2131363769;

    /**
     * top 2131363771 is lowercase and separate from TOP_END 2131361814 and TOP_START 2131361815.
     */
    @IdRes
    public static final int top = 2131363771;

    @IdRes
    public static final int topPanel = 2131363773;

    @IdRes
    public static final int top_base_layout = 2131363774;

    @IdRes
    public static final int toperrorsnackbar_imageview_error = 2131363775;

    @IdRes
    public static final int toperrorsnackbar_textview_error = 2131363776;

    @IdRes
    public static final int touch_outside = 2131363777;

    /**
     * The transition_ ids span 2131363781 to 2131363787 with no field at 2131363782 or 2131363784.
     */
    @IdRes
    public static final int transition_current_scene = 2131363781;

    @IdRes
    public static final int transition_layout_save = 2131363783;

    @IdRes
    public static final int transition_position = 2131363785;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131363786;

    @IdRes
    public static final int transition_transform = 2131363787;

    @IdRes
    public static final int triangle = 2131363788;

    /**
     * turn_on_gps_dialog 2131363798 differs from action_global_turn_gps_on 2131361923.
     */
    @IdRes
    public static final int turn_on_gps_dialog = 2131363798;

    @IdRes
    public static final int tv_item = 2131363803;

    @IdRes
    public static final int unchecked = 2131363809;

    @IdRes
    public static final int uniform = 2131363810;

    @IdRes
    public static final int unique = 2131363811;

    @IdRes
    public static final int unlabeled = 2131363812;

    /**
     * up 2131363814 and upwards 2131363817 are unrelated to downwards 2131362371; the names form
     * no numeric set.
     */
    @IdRes
    public static final int up = 2131363814;

    @IdRes
    public static final int upwards = 2131363817;

    /**
     * urgentRidePriceDialog 2131363824 differs from openUrgentRidePriceDialog 2131362897 by 927.
     */
    @IdRes
    public static final int urgentRidePriceDialog = 2131363824;

    @IdRes
    public static final int vertical = 2131363834;

    @IdRes
    public static final int view_offset_helper = 2131363845;

    /**
     * The view_tree_ ids run 2131363851 to 2131363854, four consecutive values.
     */
    @IdRes
    public static final int view_tree_lifecycle_owner = 2131363851;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363852;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131363853;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131363854;

    @IdRes
    public static final int viewpump_layout_res = 2131363857;

    @IdRes
    public static final int viewpump_tag_id = 2131363858;

    @IdRes
    public static final int visible = 2131363859;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131363860;

    /**
     * The we_ ids are twenty consecutive values, 2131363861 to 2131363880.
     */
    @IdRes
    public static final int we_big_timer_collapsed = 2131363861;

    @IdRes
    public static final int we_big_timer_expanded_layout = 2131363862;

    /**
     * we_hr_1 and we_hr_2 are 2131363863 and 2131363864, we_min_1 and we_min_2 follow at
     * 2131363865 and 2131363866, but we_sec_1 and we_sec_2 come only at 2131363879 and 2131363880,
     * so the unit pairs are not evenly spaced.
     */
    @IdRes
    public static final int we_hr_1 = 2131363863;

    @IdRes
    public static final int we_hr_2 = 2131363864;

    @IdRes
    public static final int we_min_1 = 2131363865;

    @IdRes
    public static final int we_min_2 = 2131363866;

    @IdRes
    public static final int we_notification_big_timer_collapsed = 2131363867;

    @IdRes
    public static final int we_notification_big_timer_expanded = 2131363868;

    @IdRes
    public static final int we_notification_bottom_margin = 2131363869;

    @IdRes
    public static final int we_notification_collapsed_bg_image = 2131363870;

    @IdRes
    public static final int we_notification_container = 2131363871;

    @IdRes
    public static final int we_notification_expanded_bg_image = 2131363872;

    @IdRes
    public static final int we_notification_expanded_view_flipper = 2131363873;

    @IdRes
    public static final int we_notification_half_image = 2131363874;

    @IdRes
    public static final int we_notification_progressBar = 2131363875;

    @IdRes
    public static final int we_notification_timer = 2131363876;

    @IdRes
    public static final int we_progress_bar_timer = 2131363877;

    @IdRes
    public static final int we_push_right_layout = 2131363878;

    @IdRes
    public static final int we_sec_1 = 2131363879;

    @IdRes
    public static final int we_sec_2 = 2131363880;

    @IdRes
    public static final int wide = 2131363883;

    /**
     * The widgetSetting ids run 2131363890 to 2131363897, eight consecutive values.
     */
    @IdRes
    public static final int widgetSettingDiscountIcon = 2131363890;

    @IdRes
    public static final int widgetSettingDiscountText = 2131363891;

    @IdRes
    public static final int widgetSettingDiscountView = 2131363892;

    @IdRes
    public static final int widgetSettingDivider = 2131363893;

    @IdRes
    public static final int widgetSettingOptionBadge = 2131363894;

    @IdRes
    public static final int widgetSettingOptionIcon = 2131363895;

    @IdRes
    public static final int widgetSettingOptionText = 2131363896;

    @IdRes
    public static final int widgetSettingOptionView = 2131363897;

    /**
     * width_and_height 2131363909 is unrelated to height_only 2131362548.
     */
    @IdRes
    public static final int width_and_height = 2131363909;

    @IdRes
    public static final int withinBounds = 2131363912;

    @IdRes
    public static final int worm = 2131363913;

    @IdRes
    public static final int wrap = 2131363914;

    @IdRes
    public static final int wrap_content = 2131363915;

    /**
     * wrapped_composition_tag holds 2131363917, the largest value in the class and 2124 above
     * BOTTOM_END, so each constant here lies between 2131361793 and 2131363917.
     */
    @IdRes
    public static final int wrapped_composition_tag = 2131363917;

    /**
     * As the only constructor and private, it keeps code outside the class from creating an
     * instance, which fits a class used only for its static constants.
     */
    private R$id() {
    }
}
