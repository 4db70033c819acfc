/*
 * Holds nothing but named int constants: the class is final and has a private constructor, so
 * nothing can create or extend it, and each value is read by static access such as R$id.mapView.
 * Each of the 906 fields is a public static final int set from a literal, which makes it a
 * compile-time constant. javac copies such a constant into every class that reads it, so a changed
 * value reaches a caller only after that caller is recompiled. The values rise strictly in listing
 * order, from 2131361793 to 2131363928, with uneven gaps, so no value can be worked out from
 * another by arithmetic.
 */
package taxi.tap30.ride.payment;

/**
 * Being final, the class cannot be subclassed, so no subclass can add fields or hide these ones.
 * Every field has type int, so the compiler cannot tell one field from another where it is used:
 * passing mapContainer where map_container was meant compiles and runs with the wrong number, and
 * the mix-up only shows at run time.
 */
public final class R$id {
  /**
   * Private and empty, so new R$id() fails to compile outside this class. Nothing inside the class
   * calls it, so ordinary code never holds an instance, and the fields are only reached
   * statically.
   */
  private R$id() {
  }

  /**
   * Smallest value in the class, 2131361793. Every later field is larger, so a test like id <
   * BOTTOM_END is false for every field here. Neither 0 nor any negative number equals any field,
   * so such values can serve as a "no id" marker without colliding.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The value jumps from 2131361794 for BOTTOM_START to 2131361797 here, a step of 3 rather than
   * 1. This is the first place where neighbouring fields are not evenly spaced, so code must name
   * each field it needs instead of adding an offset to another.
   */
  public static final int CropOverlayView = 2131361797;

  public static final int CropProgressBar = 2131361798;

  public static final int DiscountListScreen = 2131361799;

  public static final int ImageView_image = 2131361801;

  public static final int Loading_screen = 2131361802;

  /**
   * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361804, 2131361807, 2131361808 and
   * 2131361809. A range test such as id >= SHOW_ALL && id <= SHOW_PROGRESS matches exactly those
   * three fields today. It would also take in any field that an edit later gives a value between
   * them.
   */
  public static final int NO_DEBUG = 2131361804;

  public static final int SHOW_ALL = 2131361807;

  public static final int SHOW_PATH = 2131361808;

  public static final int SHOW_PROGRESS = 2131361809;

  public static final int SearchItemDescriptionTextView = 2131361811;

  public static final int SearchItemIconImageView = 2131361812;

  public static final int SearchItemShortAddressTextView = 2131361813;

  public static final int TOP_END = 2131361814;

  public static final int TOP_START = 2131361815;

  /**
   * First lower-case name; the step from TOP_START (2131361815) to here is 9. The upper-case names
   * come before the lower-case ones, and the values keep rising across that switch, so listing
   * order and value order agree.
   */
  public static final int accelerate = 2131361824;

  public static final int accessibility_action_clickable_span = 2131361825;

  /**
   * Worked example of why numeric suffixes allow no arithmetic: accessibility_custom_action_0 is
   * 2131361826, and adding 2 gives 2131361828. That is accessibility_custom_action_10, not
   * accessibility_custom_action_2 (2131361838). The values follow the text order of the names,
   * where 10 to 19 come before 2, so a loop over these actions needs an explicit array of the
   * fields.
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

  /**
   * Follows accessibility_custom_action_19 (2131361837). The 32 fields from _0 to _31 fill the
   * unbroken run 2131361826 to 2131361857, yet the suffix n matches value minus 2131361826 only
   * for n = 0 and n = 1. For example, _2 is offset 12 and _10 is offset 2.
   */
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

  /**
   * _31 is 2131361851 and _4 is 2131361852, one apart, although their suffixes differ by 27.
   */
  public static final int accessibility_custom_action_31 = 2131361851;

  public static final int accessibility_custom_action_4 = 2131361852;

  public static final int accessibility_custom_action_5 = 2131361853;

  public static final int accessibility_custom_action_6 = 2131361854;

  public static final int accessibility_custom_action_7 = 2131361855;

  public static final int accessibility_custom_action_8 = 2131361856;

  public static final int accessibility_custom_action_9 = 2131361857;

  /**
   * action1_adaptive to action3_native take the six values 2131361859 to 2131361864 in pairs, each
   * native field one above its adaptive partner. That step of one is not a rule elsewhere:
   * rating_v1_submit (2131363077) and rating_v1_submit_native (2131363079) differ by 2, because
   * rating_v1_submit_margin sits between them. No caller should derive a _native value by adding
   * 1.
   */
  public static final int action1_adaptive = 2131361859;

  public static final int action1_native = 2131361860;

  public static final int action2_adaptive = 2131361861;

  public static final int action2_native = 2131361862;

  public static final int action3_adaptive = 2131361863;

  public static final int action3_native = 2131361864;

  public static final int actionAppToAuth = 2131361865;

  public static final int actionAuthToSplash = 2131361866;

  public static final int actionBnplScreen = 2131361867;

  public static final int actionNavigateToHome = 2131361871;

  public static final int actionOpenAddFavoriteScreen = 2131361872;

  public static final int actionOpenAppStoreRating = 2131361873;

  public static final int actionOpenComponentPreviewScreen = 2131361874;

  public static final int actionOpenDirectDebitHubScreen = 2131361875;

  public static final int actionOpenDirectDebitRegistrationScreen = 2131361876;

  public static final int actionOpenEditDestinationScreen = 2131361877;

  public static final int actionOpenFavoriteListFragment = 2131361878;

  public static final int actionOpenFavoriteScreen = 2131361879;

  /**
   * actionOpenFindingDriver (2131361880) is below actionOpenFindingDriverRedesign (2131361881).
   * For the screen fields the order is reversed: findingDriverRedesignScreen (2131362487) is below
   * findingDriverScreen (2131362488). Any pairing of these fields has to go by name, since their
   * value order does not match.
   */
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

  /**
   * Holds 2131361899, just after actionOpenSuperApp (2131361898). A sort by name would put it
   * between actionOpenSafety and actionOpenSuperApp; the listing follows the values instead. A
   * reader looking for a field should search by name rather than expect alphabetical placement.
   */
  public static final int actionOpenSollafenScreensList = 2131361899;

  public static final int actionSettingsScreen = 2131361900;

  public static final int actionSplashToAuth = 2131361901;

  public static final int actionSplashToHome = 2131361902;

  public static final int actionSplashToSuperApp = 2131361903;

  public static final int actionToRidePreviewSettings = 2131361904;

  public static final int actionToRideRedesignPreviewPopToOrigin = 2131361905;

  /**
   * The camel-case action names end at 2131361905 and the underscore names start at 2131361907.
   * Names that share a leading word but differ in separator style, such as
   * actionOpenFavoriteScreen and action_global_add_favorite, are separate constants with unrelated
   * values.
   */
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
   * The seven action_global_ fields fill 2131361917 to 2131361923 without a gap, so here a value
   * minus 2131361917 gives its place in this run, 0 to 6. As the accessibility and rating fields
   * show, that relation does not carry over to other runs.
   */
  public static final int action_global_add_favorite = 2131361917;

  public static final int action_global_guide_screen_destination = 2131361918;

  public static final int action_global_new_destination_selection_view = 2131361919;

  public static final int action_global_new_origin_selection_view = 2131361920;

  public static final int action_global_package_detail_option_screen = 2131361921;

  public static final int action_global_safety_with_share_dialog = 2131361922;

  public static final int action_global_turn_gps_on = 2131361923;

  public static final int action_home_to_search = 2131361924;

  public static final int action_home_to_search_full_screen = 2131361925;

  public static final int action_image = 2131361926;

  public static final int action_in_ride_peyk_info_dialog = 2131361927;

  public static final int action_list = 2131361928;

  public static final int action_menu_divider = 2131361929;

  public static final int action_menu_presenter = 2131361930;

  public static final int action_mode_bar = 2131361931;

  public static final int action_mode_bar_stub = 2131361932;

  public static final int action_mode_close_button = 2131361933;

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

  public static final int actions_container = 2131361946;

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

  public static final int app_name = 2131361993;

  public static final int app_name_native = 2131361994;

  public static final int app_store_rating = 2131361995;

  public static final int arc = 2131361998;

  public static final int asConfigured = 2131362002;

  public static final int async = 2131362003;

  public static final int authNavGraphFragment = 2131362004;

  public static final int auto = 2131362005;

  public static final int autoComplete = 2131362006;

  public static final int autoCompleteToEnd = 2131362007;

  public static final int autoCompleteToStart = 2131362008;

  public static final int automatic = 2131362009;

  public static final int barrier = 2131362013;

  public static final int baseline = 2131362016;

  /**
   * bigPictureFlipperContainer (2131362020) and the big_picture_ fields (2131362021 to 2131362023)
   * read alike but are separate constants. An int parameter accepts any of them without complaint.
   */
  public static final int bigPictureFlipperContainer = 2131362020;

  public static final int big_picture_container = 2131362021;

  public static final int big_picture_image = 2131362022;

  public static final int big_picture_viewflipper = 2131362023;

  public static final int big_timer_duration = 2131362024;

  public static final int blockFragment = 2131362025;

  public static final int blocking = 2131362026;

  public static final int bnplScreen = 2131362027;

  /**
   * bottom (2131362028) is a different field from BOTTOM_END (2131361793) and BOTTOM_START
   * (2131361794), because Java identifiers are case-sensitive. The same holds for top (2131363771)
   * against TOP_END and TOP_START.
   */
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

  public static final int cardView = 2131362105;

  public static final int cardViewInnerLayout = 2131362106;

  public static final int card_avatar = 2131362107;

  public static final int cardview_tutorialview = 2131362110;

  public static final int carousel_body_landscape = 2131362111;

  public static final int carousel_body_portrait = 2131362112;

  public static final int carousel_landscape_container = 2131362113;

  public static final int carousel_landscape_desc = 2131362114;

  public static final int carousel_landscape_image = 2131362115;

  /**
   * Each of the three carousel_portrait_ groups takes three consecutive values in container, desc,
   * image order: 2131362116 to 2131362118, 2131362119 to 2131362121, and 2131362122 to 2131362124.
   * In these literals group n's container is 2131362116 + 3n for n = 0, 1, 2. Nothing in the class
   * enforces that spacing, so code should still name each field.
   */
  public static final int carousel_portrait_0_container = 2131362116;

  public static final int carousel_portrait_0_desc = 2131362117;

  public static final int carousel_portrait_0_image = 2131362118;

  public static final int carousel_portrait_1_container = 2131362119;

  public static final int carousel_portrait_1_desc = 2131362120;

  public static final int carousel_portrait_1_image = 2131362121;

  public static final int carousel_portrait_2_container = 2131362122;

  public static final int carousel_portrait_2_desc = 2131362123;

  public static final int carousel_portrait_2_image = 2131362124;

  public static final int carousel_v1_body = 2131362125;

  public static final int carousel_v1_viewflipper = 2131362126;

  public static final int carousel_v1_viewflipper_container = 2131362127;

  public static final int center = 2131362131;

  public static final int centerCrop = 2131362132;

  public static final int centerIcon = 2131362133;

  public static final int centerInside = 2131362134;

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

  public static final int clarity_fragment_tag = 2131362184;

  public static final int clarity_tag = 2131362185;

  public static final int clear_text = 2131362187;

  public static final int clockwise = 2131362190;

  public static final int closeIcon = 2131362192;

  public static final int coil3_request_manager = 2131362194;

  public static final int collapsed_half_view_flipper = 2131362197;

  public static final int collapsed_view_flipper = 2131362198;

  public static final int color = 2131362199;

  public static final int componentPreviewScreen = 2131362201;

  public static final int compose_prefetch_scheduler = 2131362204;

  public static final int compose_view_saveable_id_tag = 2131362205;

  public static final int compress = 2131362206;

  public static final int confirmDigitEditText = 2131362226;

  public static final int confirm_button = 2131362227;

  public static final int consume_window_insets_tag = 2131362237;

  /**
   * container (2131362238), content (2131362239) and contentPanel (2131362240) are adjacent but
   * distinct values. custom_container is 2131362272, so sharing the word container says nothing
   * about how close two values are.
   */
  public static final int container = 2131362238;

  public static final int content = 2131362239;

  public static final int contentPanel = 2131362240;

  public static final int contiguous = 2131362241;

  public static final int coordinator = 2131362243;

  public static final int cos = 2131362245;

  public static final int counterclockwise = 2131362248;

  public static final int course = 2131362249;

  public static final int cropImageView = 2131362253;

  public static final int crop_image_menu_crop = 2131362254;

  public static final int crop_image_menu_flip = 2131362255;

  public static final int crop_image_menu_flip_horizontally = 2131362256;

  public static final int crop_image_menu_flip_vertically = 2131362257;

  public static final int crop_image_menu_rotate_left = 2131362258;

  public static final int crop_image_menu_rotate_right = 2131362259;

  public static final int custom = 2131362269;

  public static final int customPanel = 2131362270;

  public static final int custom_base_container = 2131362271;

  public static final int custom_container = 2131362272;

  public static final int custom_head_container = 2131362273;

  public static final int custom_icon = 2131362274;

  public static final int custom_message = 2131362276;

  public static final int custom_message_native = 2131362277;

  public static final int custom_notification_time = 2131362278;

  public static final int custom_notification_time_native = 2131362279;

  public static final int custom_small_head_container = 2131362281;

  public static final int custom_summary = 2131362282;

  public static final int custom_summary_native = 2131362283;

  public static final int custom_title = 2131362284;

  public static final int custom_title_native = 2131362285;

  public static final int cut = 2131362286;

  /**
   * cw_0, cw_180, cw_270 and cw_90 hold 2131362288, 2131362289, 2131362290 and 2131362291, so
   * cw_90 has the largest value. The values follow the text order of the names, not the size of
   * the number in them. Code that turns a number into one of these fields must therefore map each
   * case explicitly, for example in a switch, which accepts these constants as case labels.
   */
  public static final int cw_0 = 2131362288;

  public static final int cw_180 = 2131362289;

  public static final int cw_270 = 2131362290;

  public static final int cw_90 = 2131362291;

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
   * jalsaVik (2131362335) sits by value between dialog_button (2131362331) and
   * directDebitRegistration (2131362336). That breaks the alphabetical run of names around it, and
   * the listing keeps the value order.
   */
  public static final int jalsaVik = 2131362335;

  public static final int directDebitRegistration = 2131362336;

  /**
   * The disabled_plate_ fields take 2131362356 to 2131362359, while plateCityPart, plateFirstPart
   * and plateSecondPart are 2131362974, 2131362978 and 2131362984. The two sets share word parts
   * but no values, so using a field from one set in place of the other reads a different number.
   */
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

  public static final int dummyView = 2131362385;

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

  /**
   * Mirror-named fields do not have mirrored values: endToStart is 2131362432 and startToEnd is
   * 2131363498, 1066 apart.
   */
  public static final int endToStart = 2131362432;

  public static final int errorsnackbar_imageview_error = 2131362436;

  public static final int errorsnackbar_textview_error = 2131362437;

  public static final int expand_activities_button = 2131362444;

  public static final int expanded_image_container = 2131362445;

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

  public static final int fitCenter = 2131362490;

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

  public static final int gif_image = 2131362521;

  public static final int glide_custom_view_target_tag = 2131362522;

  public static final int gone = 2131362523;

  public static final int group_divider = 2131362528;

  public static final int guide_screen_destination = 2131362537;

  public static final int guideline = 2131362538;

  public static final int hardware = 2131362545;

  public static final int header_title = 2131362546;

  public static final int heading = 2131362547;

  public static final int height_only = 2131362548;

  public static final int hidden = 2131362549;

  public static final int hide_graphics_layer_in_inspector_tag = 2131362550;

  public static final int hide_ime_id = 2131362551;

  public static final int hide_in_inspector_tag = 2131362552;

  /**
   * home (2131362554) and home_view (2131362562) differ by 8, and both are unrelated to
   * actionNavigateToHome (2131361871) and actionOpenHomeNew (2131361884).
   */
  public static final int home = 2131362554;

  public static final int home_view = 2131362562;

  public static final int honorRequest = 2131362563;

  public static final int horizontal = 2131362564;

  public static final int horizontal_and_vertical = 2131362565;

  public static final int hr_min_delimiter = 2131362567;

  public static final int hybrid = 2131362568;

  public static final int icon = 2131362569;

  public static final int icon_group = 2131362571;

  public static final int icon_only = 2131362572;

  public static final int ideographs_rasterized_locally = 2131362573;

  public static final int ignore = 2131362575;

  public static final int ignoreRequest = 2131362576;

  /**
   * image (2131362577) and imageView (2131362578) are one apart, so an off-by-one on either
   * quietly yields the other field's value rather than a number no field holds.
   */
  public static final int image = 2131362577;

  public static final int imageView = 2131362578;

  public static final int image_avatar = 2131362581;

  public static final int imageview_fancytoolbar_close = 2131362593;

  public static final int imageview_tutorialview = 2131362607;

  public static final int imageview_tutorialview_bottom = 2131362608;

  public static final int imageview_tutorialview_close = 2131362609;

  public static final int imageview_tutorialview_startbottom = 2131362610;

  public static final int imageview_tutorialview_top = 2131362611;

  public static final int inRideScreen = 2131362620;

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

  public static final int labelImageView = 2131362660;

  public static final int labelLeft = 2131362661;

  public static final int labelRight = 2131362662;

  public static final int labeled = 2131362664;

  public static final int large_icon = 2131362666;

  public static final int layout = 2131362667;

  public static final int layout_loadablebutton = 2131362675;

  public static final int layout_tutorialview_root = 2131362693;

  public static final int left = 2131362695;

  public static final int leftToRight = 2131362696;

  public static final int lefttwards = 2131362698;

  public static final int light = 2131362700;

  /**
   * line1 is 2131362701 and line3 is 2131362702, consecutive values, even though the digits in the
   * names differ by 2. This is another case where a name suffix cannot be used to compute a value.
   */
  public static final int line1 = 2131362701;

  public static final int line3 = 2131362702;

  public static final int linear = 2131362703;

  public static final int linearLayout = 2131362704;

  public static final int listMode = 2131362710;

  public static final int list_item = 2131362711;

  public static final int localMessageCard = 2131362713;

  public static final int location_puck_2_d = 2131362715;

  public static final int location_puck_3_d = 2131362716;

  public static final int lottie_layer_name = 2131362717;

  public static final int loyaltyNavGraphFragment = 2131362722;

  public static final int mapBoxXViewOverlay = 2131362736;

  /**
   * mapContainer (2131362737) and map_container (2131362746) differ only by case and separator,
   * yet they are separate constants nine apart. Callers must spell the one they mean, because both
   * compile as an int.
   */
  public static final int mapContainer = 2131362737;

  public static final int mapPulseWhileShownListener = 2131362739;

  public static final int mapTooltipTextView = 2131362740;

  public static final int mapTouchInterceptor = 2131362741;

  public static final int mapView = 2131362742;

  public static final int map_container = 2131362746;

  public static final int map_overlay = 2131362747;

  public static final int masked = 2131362752;

  public static final int match_parent = 2131362754;

  /**
   * matched_requests_recyclerview (2131362755) and matched_results_recyclerview (2131362756)
   * differ by one word in the name and by one in value, so a wrong choice between them raises no
   * error.
   */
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

  public static final int message_layout = 2131362797;

  public static final int middle = 2131362798;

  public static final int min_sec_delimiter = 2131362799;

  public static final int mini = 2131362800;

  /**
   * The midera_ fields, 2131362801 to 2131362803, come after mini (2131362800) and before
   * mockpielist (2131362804). A sort by name would put them before mini; the values put them here.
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

  public static final int navigation_bar_item_active_indicator_view = 2131362846;

  public static final int navigation_bar_item_icon_container = 2131362847;

  public static final int navigation_bar_item_icon_view = 2131362848;

  public static final int navigation_bar_item_labels_group = 2131362849;

  public static final int navigation_bar_item_large_label_view = 2131362850;

  public static final int navigation_bar_item_small_label_view = 2131362851;

  public static final int navigation_header_container = 2131362852;

  public static final int new_origin_selection_view = 2131362857;

  /**
   * next is 2131362858 and prev is 2131363002, so prev holds the larger value. The names carry no
   * ordering meaning for the numbers.
   */
  public static final int next = 2131362858;

  public static final int no_glyphs_rasterized_locally = 2131362861;

  public static final int no_requests_layout = 2131362866;

  public static final int none = 2131362867;

  public static final int normal = 2131362868;

  public static final int notification_background = 2131362875;

  public static final int notification_main_column = 2131362876;

  public static final int notification_main_column_container = 2131362877;

  public static final int npsFragment = 2131362878;

  /**
   * off is 2131362880 and on is 2131362883, both positive and non-zero. Code that stores one of
   * them must compare it with == against the field, not test it for zero or sign.
   */
  public static final int off = 2131362880;

  public static final int official_price = 2131362882;

  public static final int on = 2131362883;

  public static final int onTouch = 2131362885;

  /**
   * The twelve open-prefixed fields from here to openUrgentRidePriceDialog take 2131362886 to
   * 2131362897 without a gap. cancellationNoticeFragment, whose name is contained in
   * openCancellationNoticeFragment, is 2131362104, 782 lower.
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

  public static final int oval = 2131362925;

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

  public static final int prev = 2131363002;

  public static final int priceLockFragment = 2131363005;

  public static final int primaryButtonLoadingProgressBar = 2131363006;

  public static final int primaryButtonMaterialButton = 2131363007;

  public static final int profileScreen = 2131363014;

  public static final int progress_circular = 2131363017;

  public static final int progress_horizontal = 2131363018;

  public static final int progressbar_loadablebutton = 2131363024;

  public static final int progressbar_progressdialog = 2131363026;

  public static final int pureComposeFragment = 2131363031;

  public static final int push_action_margin_view = 2131363033;

  public static final int push_base_container = 2131363034;

  public static final int push_base_margin_view = 2131363035;

  public static final int push_content_container = 2131363036;

  public static final int push_details_container = 2131363037;

  public static final int radial = 2131363058;

  public static final int radio = 2131363059;

  public static final int rating_v1_body = 2131363061;

  public static final int rating_v1_frame = 2131363062;

  public static final int rating_v1_icon = 2131363063;

  public static final int rating_v1_image = 2131363064;

  public static final int rating_v1_message = 2131363065;

  /**
   * Worked example for the star fields: rating_v1_star1 is 2131363066, and adding 9 gives
   * 2131363075, which is rating_v1_star9. rating_v1_star10 is 2131363067, the next value after
   * star1. Code that walks stars 1 to 10 in order needs its own array listing star1, star2 and so
   * on up to star10, rather than star1 + i.
   */
  public static final int rating_v1_star1 = 2131363066;

  public static final int rating_v1_star10 = 2131363067;

  public static final int rating_v1_star2 = 2131363068;

  public static final int rating_v1_star3 = 2131363069;

  public static final int rating_v1_star4 = 2131363070;

  public static final int rating_v1_star5 = 2131363071;

  public static final int rating_v1_star6 = 2131363072;

  public static final int rating_v1_star7 = 2131363073;

  public static final int rating_v1_star8 = 2131363074;

  public static final int rating_v1_star9 = 2131363075;

  public static final int rating_v1_star_body = 2131363076;

  public static final int rating_v1_submit = 2131363077;

  /**
   * rating_v1_submit_margin (2131363078) sits between rating_v1_submit and
   * rating_v1_submit_native. That is why those two differ by 2 and not by 1, as most plain and
   * _native pairs here do.
   */
  public static final int rating_v1_submit_margin = 2131363078;

  public static final int rating_v1_submit_native = 2131363079;

  public static final int rating_v1_title = 2131363080;

  public static final int rating_viewflipper = 2131363081;

  public static final int rectangle = 2131363083;

  public static final int rectangles = 2131363084;

  public static final int redesignedRideHistoryFragment = 2131363089;

  public static final int referral_plan_fragment = 2131363094;

  public static final int referral_screen = 2131363095;

  public static final int remoteMessageCard = 2131363105;

  public static final int report_drawn = 2131363106;

  public static final int request_is_default = 2131363108;

  public static final int restart = 2131363110;

  public static final int retryButtonContainer = 2131363112;

  public static final int retryImage = 2131363113;

  public static final int reverse = 2131363115;

  public static final int reverseSawtooth = 2131363116;

  public static final int rideChatScreen = 2131363117;

  /**
   * torvoVelFragment (2131363127) comes after rideChatScreen (2131363117) and before
   * ridePreviewSettings (2131363198), steps of 10 and 71. By name it would sort after the ride
   * fields, but the listing keeps value order.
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

  public static final int safetyChat = 2131363249;

  public static final int safetyChatUnreadMessagePopup = 2131363250;

  public static final int safetyOnboarding = 2131363262;

  public static final int safetySettingScreen = 2131363276;

  /**
   * safety_With_share_dialog has an upper-case W that action_global_safety_with_share_dialog
   * (2131361922) lacks. Because Java names are case-sensitive, this field is reachable only under
   * this exact spelling, and its value, 2131363289, is unrelated to that of the action field.
   */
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

  public static final int searchBackgroundView = 2131363309;

  public static final int searchBarContainer = 2131363310;

  public static final int searchBarVoiceIcon = 2131363313;

  /**
   * The searchFullScreen fields from ChooseOnMapLayout to WrapperOriginDestination fill 2131363315
   * to 2131363336 without a gap: 22 fields for 22 values.
   */
  public static final int searchFullScreenChooseOnMapLayout = 2131363315;

  public static final int searchFullScreenCurrentLocationDividerView = 2131363316;

  public static final int searchFullScreenCurrentLocationGroup = 2131363317;

  public static final int searchFullScreenCurrentLocationImage = 2131363318;

  public static final int searchFullScreenCurrentLocationLayout = 2131363319;

  public static final int searchFullScreenCurrentLocationLayoutLoading = 2131363320;

  public static final int searchFullScreenDestinationBox = 2131363321;

  public static final int searchFullScreenDividerView = 2131363322;

  public static final int searchFullScreenFavoriteSearch = 2131363323;

  public static final int searchFullScreenItemDistanceText = 2131363324;

  public static final int searchFullScreenItemIcon = 2131363325;

  public static final int searchFullScreenItemSubTitleText = 2131363326;

  public static final int searchFullScreenItemTitleText = 2131363327;

  public static final int searchFullScreenNestedScrollView = 2131363328;

  public static final int searchFullScreenNoResultAdviceText = 2131363329;

  public static final int searchFullScreenNoResultGroup = 2131363330;

  public static final int searchFullScreenNoResultImage = 2131363331;

  public static final int searchFullScreenNoResultText = 2131363332;

  public static final int searchFullScreenOriginDestinationBullet2 = 2131363333;

  public static final int searchFullScreenResultRecycler = 2131363334;

  public static final int searchFullScreenTitle = 2131363335;

  public static final int searchFullScreenWrapperOriginDestination = 2131363336;

  public static final int searchNoResultDescription = 2131363338;

  public static final int searchNoResultLayout = 2131363339;

  public static final int searchRecyclerView = 2131363341;

  public static final int searchScreenBackButton = 2131363342;

  public static final int searchScreenBoxBackground = 2131363343;

  public static final int searchScreenInput = 2131363344;

  public static final int search_badge = 2131363346;

  public static final int search_bar = 2131363347;

  public static final int search_button = 2131363348;

  public static final int search_close_btn = 2131363350;

  public static final int search_edit_frame = 2131363351;

  public static final int search_go_btn = 2131363352;

  public static final int search_mag_icon = 2131363353;

  /**
   * search_page (2131363354) and search_page_full_screen (2131363355) are one apart. So are
   * action_home_to_search (2131361924) and action_home_to_search_full_screen (2131361925), but the
   * two pairs are 1430 apart, so no shared offset links a page field to its action field.
   */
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

  /**
   * The eleven sentry_dialog_user_feedback_ fields fill 2131363383 to 2131363393 without a gap, in
   * the text order of their suffixes: btn_cancel is lowest and txt_name highest. sentry_privacy
   * follows at 2131363394.
   */
  public static final int sentry_dialog_user_feedback_btn_cancel = 2131363383;

  public static final int sentry_dialog_user_feedback_btn_send = 2131363384;

  public static final int sentry_dialog_user_feedback_edt_description = 2131363385;

  public static final int sentry_dialog_user_feedback_edt_email = 2131363386;

  public static final int sentry_dialog_user_feedback_edt_name = 2131363387;

  public static final int sentry_dialog_user_feedback_layout = 2131363388;

  public static final int sentry_dialog_user_feedback_logo = 2131363389;

  public static final int sentry_dialog_user_feedback_title = 2131363390;

  public static final int sentry_dialog_user_feedback_txt_description = 2131363391;

  public static final int sentry_dialog_user_feedback_txt_email = 2131363392;

  public static final int sentry_dialog_user_feedback_txt_name = 2131363393;

  public static final int sentry_privacy = 2131363394;

  public static final int settings_screen = 2131363403;

  public static final int shared = 2131363408;

  public static final int shimmerSearchFullScreenItemIcon = 2131363411;

  public static final int shimmerSearchFullScreenItemSubTitleText = 2131363412;

  public static final int shimmerSearchFullScreenItemTitleText = 2131363413;

  /**
   * The shimmerSearchItem fields (2131363414 to 2131363416) end with the same words as
   * SearchItemDescriptionTextView, SearchItemIconImageView and SearchItemShortAddressTextView
   * (2131361811 to 2131361813). They are separate constants, 1603 apart in each pair.
   */
  public static final int shimmerSearchItemDescriptionTextView = 2131363414;

  public static final int shimmerSearchItemIconImageView = 2131363415;

  public static final int shimmerSearchItemShortAddressTextView = 2131363416;

  public static final int shortcut = 2131363417;

  public static final int shortcuts = 2131363418;

  public static final int sin = 2131363422;

  public static final int slide = 2131363425;

  public static final int sliding_pane_detail_container = 2131363426;

  public static final int sliding_pane_layout = 2131363427;

  public static final int small_icon = 2131363428;

  public static final int smartCommuteScreen = 2131363429;

  public static final int snackbar_action = 2131363465;

  public static final int snackbar_text = 2131363466;

  public static final int software = 2131363469;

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

  public static final int super_app_to_safety_onboarding = 2131363516;

  public static final int surface_view = 2131363518;

  public static final int swap = 2131363542;

  public static final int tabMode = 2131363543;

  /**
   * The thirteen tag_ fields fill 2131363548 to 2131363560 without a gap, in the text order of
   * their names.
   */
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
   * sollafenScreensList (2131363566) and sollafen_nav_graph (2131363567) follow
   * tag_window_insets_animation_callback (2131363560) and come before terrain (2131363568). A sort
   * by name would put them before the tag_ run; the values put them here.
   */
  public static final int sollafenScreensList = 2131363566;

  public static final int sollafen_nav_graph = 2131363567;

  public static final int terrain = 2131363568;

  /**
   * text is 2131363569 and text2 is 2131363570. The 2 in the name is not an offset: text + 2 is
   * 2131363571, which no field in this class holds.
   */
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

  public static final int title_layout = 2131363760;

  public static final int title_template = 2131363761;

  public static final int toastMessage = 2131363762;

  public static final int tooltip_nav_up = 2131363768;

  public static final int tooltip_text = 2131363769;

  public static final int top = 2131363771;

  public static final int topPanel = 2131363773;

  public static final int top_base_layout = 2131363774;

  public static final int toperrorsnackbar_imageview_error = 2131363775;

  public static final int toperrorsnackbar_textview_error = 2131363776;

  public static final int touch_outside = 2131363777;

  public static final int transition_current_scene = 2131363781;

  public static final int transition_layout_save = 2131363783;

  public static final int transition_position = 2131363785;

  public static final int transition_scene_layoutid_cache = 2131363786;

  public static final int transition_transform = 2131363787;

  public static final int triangle = 2131363788;

  public static final int turnOnGpsHandleDescription = 2131363792;

  public static final int turnOnGpsHandleIcon = 2131363793;

  public static final int turnOnGpsHandleImage = 2131363794;

  public static final int turnOnGpsHandleTitle = 2131363795;

  public static final int turnOnGpsNegative = 2131363796;

  public static final int turnOnGpsPositive = 2131363797;

  public static final int turn_on_gps_dialog = 2131363798;

  public static final int tv_item = 2131363803;

  /**
   * unchecked (2131363809) and checked (2131362174) are 1635 apart, so the names form no numeric
   * pair.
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

  /**
   * visible (2131363859), invisible (2131362636) and gone (2131362523) are plain ints. invisible
   * being below visible has no bearing on what either field is used for.
   */
  public static final int visible = 2131363859;

  public static final int visible_removing_fragment_view_tag = 2131363860;

  public static final int we_big_timer_collapsed = 2131363861;

  public static final int we_big_timer_expanded_layout = 2131363862;

  /**
   * we_hr_1 and we_hr_2 are 2131363863 and 2131363864, and we_min_1 and we_min_2 are 2131363865
   * and 2131363866. we_sec_1 and we_sec_2 are 2131363879 and 2131363880, 13 past we_min_2, because
   * the we_notification_ and other we_ fields lie between them by value. An array of these six
   * fields must list each one explicitly.
   */
  public static final int we_hr_1 = 2131363863;

  public static final int we_hr_2 = 2131363864;

  public static final int we_min_1 = 2131363865;

  public static final int we_min_2 = 2131363866;

  public static final int we_notification_big_timer_collapsed = 2131363867;

  public static final int we_notification_big_timer_expanded = 2131363868;

  public static final int we_notification_bottom_margin = 2131363869;

  public static final int we_notification_collapsed_bg_image = 2131363870;

  public static final int we_notification_container = 2131363871;

  public static final int we_notification_expanded_bg_image = 2131363872;

  public static final int we_notification_expanded_view_flipper = 2131363873;

  public static final int we_notification_half_image = 2131363874;

  public static final int we_notification_progressBar = 2131363875;

  public static final int we_notification_timer = 2131363876;

  public static final int we_progress_bar_timer = 2131363877;

  public static final int we_push_right_layout = 2131363878;

  public static final int we_sec_1 = 2131363879;

  public static final int we_sec_2 = 2131363880;

  public static final int wide = 2131363883;

  public static final int widgetSearchBoxAddressEditText = 2131363884;

  public static final int widgetSearchBoxCard = 2131363885;

  public static final int widgetSearchBoxPrefixIcon = 2131363886;

  public static final int widgetSearchBoxPrefixText = 2131363887;

  public static final int widgetSearchBoxVoiceIcon = 2131363888;

  public static final int widgetSearchBoxWrapper = 2131363889;

  public static final int widgetSettingDiscountIcon = 2131363890;

  public static final int widgetSettingDiscountText = 2131363891;

  public static final int widgetSettingDiscountView = 2131363892;

  public static final int widgetSettingDivider = 2131363893;

  public static final int widgetSettingOptionBadge = 2131363894;

  public static final int widgetSettingOptionIcon = 2131363895;

  public static final int widgetSettingOptionText = 2131363896;

  public static final int widgetSettingOptionView = 2131363897;

  /**
   * width_and_height (2131363909) follows widgetSettingOptionView (2131363897) with a step of 12,
   * another uneven gap inside an otherwise rising run.
   */
  public static final int width_and_height = 2131363909;

  public static final int withinBounds = 2131363912;

  public static final int worm = 2131363913;

  public static final int wrap = 2131363914;

  public static final int wrap_content = 2131363915;

  public static final int wrapped_composition_tag = 2131363917;

  public static final int wrapperOriginDestinationWidgetBulletGroup = 2131363918;

  public static final int wrapperOriginDestinationWidgetDestinationBox = 2131363919;

  public static final int wrapperOriginDestinationWidgetDestinationGroup = 2131363920;

  public static final int wrapperOriginDestinationWidgetDestinationIcon = 2131363921;

  public static final int wrapperOriginDestinationWidgetOriginBox = 2131363922;

  /**
   * Bullet1 to Bullet4 take 2131363923 to 2131363926 in suffix order, since single digits sort the
   * same as text and as numbers. Here Bullet1 + 3 is Bullet4, unlike the star and accessibility
   * runs, where two-digit suffixes break that.
   */
  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet1 = 2131363923;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet2 = 2131363924;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet3 = 2131363925;

  public static final int wrapperOriginDestinationWidgetOriginDestinationBullet4 = 2131363926;

  public static final int wrapperOriginDestinationWidgetOriginGroup = 2131363927;

  /**
   * Largest value in the class, 2131363928, which is 16119719 below Integer.MAX_VALUE. Every value
   * here is positive, but the sum of any two fields overflows int: even 2 × 2131361793 =
   * 4262723586. Code that adds or averages these ints, such as (a + b) / 2, must use a + (b - a) /
   * 2 or long arithmetic instead.
   */
  public static final int wrapperOriginDestinationWidgetOriginIcon = 2131363928;
}
