/*
 * Holds one flat table of named int constants in a final class that cannot be instantiated, with
 * no methods, no mutable state and no required call order. Other code reads a value by naming the
 * field as R$id.fieldName. Each field is a static final int with a constant initializer, so javac
 * copies the value into every class that uses it: a changed number here reaches a caller only
 * after that caller is recompiled. Every value begins with 0x7f0b, and the values strictly
 * increase from the first field to the last, so no two fields share a number.
 */
package taxi.tap30.passenger.menu;

/**
 * The class is declared top level, and the dollar sign is an ordinary legal character in its
 * identifier, so callers must write R$id and not a nested form such as R.id. Together with the
 * private constructor at the bottom, final keeps anyone from making an instance or a subclass, so
 * the class is used only through its static fields.
 */
public final class R$id {
  /**
   * This is the first field and holds the smallest value, 0x7f0b0001. Java identifiers are case
   * sensitive, so BOTTOM_END has no tie to the lowercase field bottom further down, which holds
   * the unrelated value 0x7f0b00ec.
   */
  public static final int BOTTOM_END = 0x7f0b0001;

  public static final int BOTTOM_START = 0x7f0b0002;

  /**
   * Some fields, such as this one, start with a capital letter and look like type names. They are
   * still plain int fields, read as R$id.CropOverlayView, and the name does not refer to any
   * class.
   */
  public static final int CropOverlayView = 0x7f0b0005;

  public static final int CropProgressBar = 0x7f0b0006;

  public static final int DiscountListScreen = 0x7f0b0007;

  public static final int ImageView_image = 0x7f0b0009;

  public static final int Loading_screen = 0x7f0b000a;

  /**
   * Despite what the name suggests, NO_DEBUG holds a nonzero value, 0x7f0b000c. A test such as id
   * == 0 or a boolean-style check therefore never treats it as off or absent.
   */
  public static final int NO_DEBUG = 0x7f0b000c;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the consecutive values 0x7f0b000f, 0x7f0b0010 and
   * 0x7f0b0011. That adjacency comes only from their place in the list and carries no meaning, so
   * nothing should step from one to the next by adding 1.
   */
  public static final int SHOW_ALL = 0x7f0b000f;

  public static final int SHOW_PATH = 0x7f0b0010;

  public static final int SHOW_PROGRESS = 0x7f0b0011;

  public static final int TOP_END = 0x7f0b0016;

  public static final int TOP_START = 0x7f0b0017;

  /**
   * From this field on, names start with a lowercase letter. Every uppercase-led field above holds
   * a value from 0x7f0b0001 to 0x7f0b0017, which is lower than that of any field from here to the
   * end, because the values rise down the whole list.
   */
  public static final int accelerate = 0x7f0b0020;

  public static final int accessibility_action_clickable_span = 0x7f0b0021;

  /**
   * The 32 fields named accessibility_custom_action_N fill the unbroken run 0x7f0b0022 to
   * 0x7f0b0041. They are ordered by name as text, not as numbers, so _0, _1, _10 and _11 come
   * before _2. An index cannot be turned into a field by arithmetic. For example, 0x7f0b0022 + 2
   * gives 0x7f0b0024, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f0b0022;

  public static final int accessibility_custom_action_1 = 0x7f0b0023;

  /**
   * The value 0x7f0b0024 belongs to index 10 even though it is only two steps above _0. This
   * follows from the text ordering of the names described above.
   */
  public static final int accessibility_custom_action_10 = 0x7f0b0024;

  public static final int accessibility_custom_action_11 = 0x7f0b0025;

  public static final int accessibility_custom_action_12 = 0x7f0b0026;

  public static final int accessibility_custom_action_13 = 0x7f0b0027;

  public static final int accessibility_custom_action_14 = 0x7f0b0028;

  public static final int accessibility_custom_action_15 = 0x7f0b0029;

  public static final int accessibility_custom_action_16 = 0x7f0b002a;

  public static final int accessibility_custom_action_17 = 0x7f0b002b;

  public static final int accessibility_custom_action_18 = 0x7f0b002c;

  public static final int accessibility_custom_action_19 = 0x7f0b002d;

  /**
   * Index 2 lands at 0x7f0b002e, twelve steps above _0, because _10 through _19 are placed first.
   * A lookup by index needs an explicit table or a switch rather than _0 plus an offset.
   */
  public static final int accessibility_custom_action_2 = 0x7f0b002e;

  public static final int accessibility_custom_action_20 = 0x7f0b002f;

  public static final int accessibility_custom_action_21 = 0x7f0b0030;

  public static final int accessibility_custom_action_22 = 0x7f0b0031;

  public static final int accessibility_custom_action_23 = 0x7f0b0032;

  public static final int accessibility_custom_action_24 = 0x7f0b0033;

  public static final int accessibility_custom_action_25 = 0x7f0b0034;

  public static final int accessibility_custom_action_26 = 0x7f0b0035;

  public static final int accessibility_custom_action_27 = 0x7f0b0036;

  public static final int accessibility_custom_action_28 = 0x7f0b0037;

  public static final int accessibility_custom_action_29 = 0x7f0b0038;

  public static final int accessibility_custom_action_3 = 0x7f0b0039;

  /**
   * Index 30 is at 0x7f0b003a, between _3 (0x7f0b0039) and _31 (0x7f0b003b). This is another case
   * where declaration order follows the names as text.
   */
  public static final int accessibility_custom_action_30 = 0x7f0b003a;

  public static final int accessibility_custom_action_31 = 0x7f0b003b;

  public static final int accessibility_custom_action_4 = 0x7f0b003c;

  public static final int accessibility_custom_action_5 = 0x7f0b003d;

  public static final int accessibility_custom_action_6 = 0x7f0b003e;

  public static final int accessibility_custom_action_7 = 0x7f0b003f;

  public static final int accessibility_custom_action_8 = 0x7f0b0040;

  /**
   * _9 ends the run at 0x7f0b0041. It is the numerically smallest single-digit index after _8, yet
   * it comes last because 9 sorts after every other leading digit.
   */
  public static final int accessibility_custom_action_9 = 0x7f0b0041;

  /**
   * Each actionN has an _adaptive and a _native field. The pair holds adjacent values (0x7f0b0043
   * and 0x7f0b0044 for index 1), and the next index starts two higher (action2_adaptive is
   * 0x7f0b0045). Only the field names tie a pair together, not any code.
   */
  public static final int action1_adaptive = 0x7f0b0043;

  public static final int action1_native = 0x7f0b0044;

  public static final int action2_adaptive = 0x7f0b0045;

  public static final int action2_native = 0x7f0b0046;

  public static final int action3_adaptive = 0x7f0b0047;

  public static final int action3_native = 0x7f0b0048;

  /**
   * The camelCase fields that start with action hold bare ints like every other field. Nothing
   * here links one field to another, so actionOpenMenuScreen (0x7f0b0060) and menuScreen
   * (0x7f0b03e9) are separate, unrelated numbers even though their names match.
   */
  public static final int actionAppToAuth = 0x7f0b0049;

  public static final int actionAuthToSplash = 0x7f0b004a;

  public static final int actionBnplScreen = 0x7f0b004b;

  public static final int actionNavigateToHome = 0x7f0b004f;

  public static final int actionOpenAddFavoriteScreen = 0x7f0b0050;

  public static final int actionOpenAppStoreRating = 0x7f0b0051;

  public static final int actionOpenComponentPreviewScreen = 0x7f0b0052;

  public static final int actionOpenDirectDebitHubScreen = 0x7f0b0053;

  public static final int actionOpenDirectDebitRegistrationScreen = 0x7f0b0054;

  public static final int actionOpenEditDestinationScreen = 0x7f0b0055;

  public static final int actionOpenFavoriteListFragment = 0x7f0b0056;

  public static final int actionOpenFavoriteScreen = 0x7f0b0057;

  public static final int actionOpenFindingDriver = 0x7f0b0058;

  public static final int actionOpenFindingDriverRedesign = 0x7f0b0059;

  public static final int actionOpenFullPageAnnouncementScreen = 0x7f0b005a;

  public static final int actionOpenHomeAsSingleTop = 0x7f0b005b;

  public static final int actionOpenHomeNew = 0x7f0b005c;

  public static final int actionOpenInboxMessageDetailsScreen = 0x7f0b005d;

  public static final int actionOpenInboxScreen = 0x7f0b005e;

  public static final int actionOpenLoyalty = 0x7f0b005f;

  /**
   * The value 0x7f0b0060 is not the same as menuScreen's 0x7f0b03e9. Code that compares an
   * incoming id must test against the exact field it expects.
   */
  public static final int actionOpenMenuScreen = 0x7f0b0060;

  public static final int actionOpenNpsFragment = 0x7f0b0061;

  public static final int actionOpenOnlySuperApp = 0x7f0b0062;

  public static final int actionOpenPriceLockScreen = 0x7f0b0063;

  public static final int actionOpenProfile = 0x7f0b0064;

  public static final int actionOpenRedesignedSafetyConfirmationScreen = 0x7f0b0065;

  public static final int actionOpenReferralPlanFragment = 0x7f0b0066;

  public static final int actionOpenReferralScreen = 0x7f0b0067;

  public static final int actionOpenRidePaymentScreen = 0x7f0b0068;

  public static final int actionOpenSafety = 0x7f0b0069;

  public static final int actionOpenSuperApp = 0x7f0b006a;

  /**
   * actionOpenSollafenScreensList is used as it stands. By value it sits between
   * actionOpenSuperApp (0x7f0b006a) and actionSettingsScreen (0x7f0b006c).
   */
  public static final int actionOpenSollafenScreensList = 0x7f0b006b;

  public static final int actionSettingsScreen = 0x7f0b006c;

  public static final int actionSplashToAuth = 0x7f0b006d;

  public static final int actionSplashToHome = 0x7f0b006e;

  public static final int actionSplashToSuperApp = 0x7f0b006f;

  public static final int actionToRidePreviewSettings = 0x7f0b0070;

  public static final int actionToRideRedesignPreviewPopToOrigin = 0x7f0b0071;

  /**
   * The snake_case names starting with action_ come after all the camelCase action names. In
   * character order an uppercase letter sorts before the underscore, and the values keep rising
   * across that change, from 0x7f0b0071 to 0x7f0b0073.
   */
  public static final int action_bar = 0x7f0b0073;

  public static final int action_bar_activity_content = 0x7f0b0074;

  public static final int action_bar_container = 0x7f0b0075;

  public static final int action_bar_root = 0x7f0b0076;

  public static final int action_bar_spinner = 0x7f0b0077;

  public static final int action_bar_subtitle = 0x7f0b0078;

  public static final int action_bar_title = 0x7f0b0079;

  public static final int action_container = 0x7f0b007a;

  public static final int action_context_bar = 0x7f0b007b;

  public static final int action_divider = 0x7f0b007c;

  /**
   * action_global_add_favorite (0x7f0b007d) and addFavoriteScreen (0x7f0b009e) are different
   * numbers. Similar wording in two names never means a shared value here.
   */
  public static final int action_global_add_favorite = 0x7f0b007d;

  public static final int action_global_guide_screen_destination = 0x7f0b007e;

  public static final int action_global_new_destination_selection_view = 0x7f0b007f;

  public static final int action_global_new_origin_selection_view = 0x7f0b0080;

  public static final int action_global_package_detail_option_screen = 0x7f0b0081;

  public static final int action_global_safety_with_share_dialog = 0x7f0b0082;

  public static final int action_global_turn_gps_on = 0x7f0b0083;

  public static final int action_home_to_search = 0x7f0b0084;

  public static final int action_home_to_search_full_screen = 0x7f0b0085;

  public static final int action_image = 0x7f0b0086;

  public static final int action_in_ride_peyk_info_dialog = 0x7f0b0087;

  public static final int action_list = 0x7f0b0088;

  public static final int action_menu_divider = 0x7f0b0089;

  public static final int action_menu_presenter = 0x7f0b008a;

  public static final int action_mode_bar = 0x7f0b008b;

  public static final int action_mode_bar_stub = 0x7f0b008c;

  public static final int action_mode_close_button = 0x7f0b008d;

  public static final int action_open_blockFragment = 0x7f0b008e;

  public static final int action_peyk_add_favorite_dialog = 0x7f0b008f;

  public static final int action_peyk_info_dialog = 0x7f0b0090;

  public static final int action_peyk_transition_dialog = 0x7f0b0091;

  public static final int action_ride_chat = 0x7f0b0092;

  public static final int action_ride_to_edit_map = 0x7f0b0093;

  public static final int action_ride_to_search = 0x7f0b0094;

  public static final int action_show_change_price_dialog = 0x7f0b0095;

  public static final int action_text = 0x7f0b0096;

  public static final int action_to_delivery_confirmation = 0x7f0b0097;

  public static final int action_to_ride_preview_redesign = 0x7f0b0098;

  public static final int actions = 0x7f0b0099;

  public static final int actions_container = 0x7f0b009a;

  public static final int activity_chooser_view_content = 0x7f0b009b;

  /**
   * add is one of several short, generic names, such as add, arc, cut and drop. Each is still a
   * separate field with its own unique value, so a short name gives no reason to expect it to
   * match a similarly named field elsewhere.
   */
  public static final int add = 0x7f0b009c;

  public static final int addFavoriteScreen = 0x7f0b009e;

  public static final int adjust_height = 0x7f0b00a0;

  public static final int adjust_width = 0x7f0b00a1;

  public static final int alertTitle = 0x7f0b00b1;

  public static final int aligned = 0x7f0b00b2;

  public static final int all_glyphs_rasterized_locally = 0x7f0b00b5;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0b00ba;

  public static final int animateToEnd = 0x7f0b00bc;

  public static final int animateToStart = 0x7f0b00bd;

  /**
   * app_name and app_name_native hold adjacent values, 0x7f0b00c9 and 0x7f0b00ca. The _native
   * suffix pattern appears again for custom_message, custom_summary, custom_title and
   * custom_notification_time.
   */
  public static final int app_name = 0x7f0b00c9;

  public static final int app_name_native = 0x7f0b00ca;

  public static final int app_store_rating = 0x7f0b00cb;

  public static final int arc = 0x7f0b00ce;

  public static final int arrowImageView = 0x7f0b00d1;

  public static final int asConfigured = 0x7f0b00d2;

  public static final int async = 0x7f0b00d3;

  public static final int authNavGraphFragment = 0x7f0b00d4;

  public static final int auto = 0x7f0b00d5;

  public static final int autoComplete = 0x7f0b00d6;

  public static final int autoCompleteToEnd = 0x7f0b00d7;

  public static final int autoCompleteToStart = 0x7f0b00d8;

  public static final int automatic = 0x7f0b00d9;

  public static final int badgeContainerLayout = 0x7f0b00dc;

  public static final int barrier = 0x7f0b00dd;

  /**
   * barrier2 directly follows barrier (0x7f0b00dd, then 0x7f0b00de). The digit is part of the name
   * only and does not index anything.
   */
  public static final int barrier2 = 0x7f0b00de;

  public static final int baseline = 0x7f0b00e0;

  public static final int bigPictureFlipperContainer = 0x7f0b00e4;

  public static final int big_picture_container = 0x7f0b00e5;

  public static final int big_picture_image = 0x7f0b00e6;

  public static final int big_picture_viewflipper = 0x7f0b00e7;

  public static final int big_timer_duration = 0x7f0b00e8;

  public static final int blockFragment = 0x7f0b00e9;

  public static final int blocking = 0x7f0b00ea;

  public static final int bnplScreen = 0x7f0b00eb;

  /**
   * The value 0x7f0b00ec has no relation to BOTTOM_END (0x7f0b0001) or BOTTOM_START (0x7f0b0002).
   * The same holds for left, right, top, start and end against their uppercase counterparts.
   */
  public static final int bottom = 0x7f0b00ec;

  public static final int bounce = 0x7f0b00f1;

  public static final int bubleViewTooltip = 0x7f0b0104;

  public static final int buttonPanel = 0x7f0b0108;

  public static final int button_clear_default = 0x7f0b010d;

  public static final int button_dialog_negative = 0x7f0b0114;

  public static final int button_dialog_positive = 0x7f0b0115;

  public static final int bypass_btn = 0x7f0b012c;

  public static final int calligraphy_tag_id = 0x7f0b0130;

  public static final int cancel_button = 0x7f0b0137;

  public static final int cancellationNoticeFragment = 0x7f0b0138;

  public static final int cardView = 0x7f0b0139;

  public static final int cardViewInnerLayout = 0x7f0b013a;

  public static final int card_avatar = 0x7f0b013b;

  public static final int cardview_tutorialview = 0x7f0b013e;

  public static final int carousel_body_landscape = 0x7f0b013f;

  public static final int carousel_body_portrait = 0x7f0b0140;

  public static final int carousel_landscape_container = 0x7f0b0141;

  public static final int carousel_landscape_desc = 0x7f0b0142;

  public static final int carousel_landscape_image = 0x7f0b0143;

  /**
   * The three carousel_portrait_N groups each take three consecutive values in the order
   * container, desc, image: 0x7f0b0144 to 0x7f0b0146 for index 0, then 0x7f0b0147 and 0x7f0b014a
   * for the next two containers. The step of 3 is a side effect of the ordering, not a rule any
   * code enforces.
   */
  public static final int carousel_portrait_0_container = 0x7f0b0144;

  public static final int carousel_portrait_0_desc = 0x7f0b0145;

  public static final int carousel_portrait_0_image = 0x7f0b0146;

  public static final int carousel_portrait_1_container = 0x7f0b0147;

  public static final int carousel_portrait_1_desc = 0x7f0b0148;

  public static final int carousel_portrait_1_image = 0x7f0b0149;

  public static final int carousel_portrait_2_container = 0x7f0b014a;

  public static final int carousel_portrait_2_desc = 0x7f0b014b;

  public static final int carousel_portrait_2_image = 0x7f0b014c;

  public static final int carousel_v1_body = 0x7f0b014d;

  public static final int carousel_v1_viewflipper = 0x7f0b014e;

  public static final int carousel_v1_viewflipper_container = 0x7f0b014f;

  /**
   * center, centerCrop, centerIcon and centerInside take 0x7f0b0153 and 0x7f0b0154 to 0x7f0b0156.
   * centerIcon falls between centerCrop and centerInside because of the text ordering, so the
   * center-prefixed names do not form a single block.
   */
  public static final int center = 0x7f0b0153;

  public static final int centerCrop = 0x7f0b0154;

  public static final int centerIcon = 0x7f0b0155;

  public static final int centerInside = 0x7f0b0156;

  public static final int chain = 0x7f0b0159;

  public static final int change_price_dialog = 0x7f0b016b;

  public static final int chatMessageImage = 0x7f0b016c;

  public static final int chatMessageRetryButton = 0x7f0b016d;

  public static final int chatMessageRetryImage = 0x7f0b016e;

  public static final int chatMessageSeenImage = 0x7f0b016f;

  public static final int chatMessageSeenText = 0x7f0b0170;

  public static final int chatMessageSendButton = 0x7f0b0171;

  public static final int chatMessageSubmitLayout = 0x7f0b0172;

  public static final int chatMessageTextBackground = 0x7f0b0173;

  public static final int chatMessageTextEdit = 0x7f0b0174;

  public static final int chatMessageTextInputLayout = 0x7f0b0175;

  public static final int chatMessageTime = 0x7f0b0176;

  public static final int chatMessageTitle = 0x7f0b0177;

  public static final int chatMessageUnSeenImage = 0x7f0b0178;

  public static final int chatMessageUnSeenText = 0x7f0b0179;

  /**
   * checkbox (0x7f0b017c), checked (0x7f0b017e) and the later unchecked (0x7f0b07e1) are three
   * separate values. A check for one state has to name exactly the field it means.
   */
  public static final int checkbox = 0x7f0b017c;

  public static final int checked = 0x7f0b017e;

  public static final int chronometer = 0x7f0b017f;

  public static final int circleTooltipContent = 0x7f0b0180;

  public static final int circleTooltipDescriptionText = 0x7f0b0181;

  public static final int circleTooltipTitleText = 0x7f0b0182;

  public static final int circle_center = 0x7f0b0183;

  public static final int circular = 0x7f0b0184;

  public static final int clarity_fragment_tag = 0x7f0b0188;

  public static final int clarity_tag = 0x7f0b0189;

  public static final int clear_text = 0x7f0b018b;

  public static final int clockwise = 0x7f0b018e;

  public static final int closeIcon = 0x7f0b0190;

  public static final int coil3_request_manager = 0x7f0b0192;

  /**
   * collapsed_half_view_flipper and collapsed_view_flipper differ by one (0x7f0b0195 and
   * 0x7f0b0196). A typo between the two would still compile and simply refer to the other number.
   */
  public static final int collapsed_half_view_flipper = 0x7f0b0195;

  public static final int collapsed_view_flipper = 0x7f0b0196;

  public static final int color = 0x7f0b0197;

  public static final int componentPreview = 0x7f0b0198;

  public static final int componentPreviewScreen = 0x7f0b0199;

  public static final int compose_prefetch_scheduler = 0x7f0b019c;

  public static final int compose_view_saveable_id_tag = 0x7f0b019d;

  public static final int compress = 0x7f0b019e;

  public static final int confirmDigitEditText = 0x7f0b01b2;

  public static final int confirm_button = 0x7f0b01b3;

  public static final int consume_window_insets_tag = 0x7f0b01bd;

  /**
   * container (0x7f0b01be) is unrelated to actions_container, custom_container, map_container and
   * mapContainer. Each has its own value, and none is derived from another.
   */
  public static final int container = 0x7f0b01be;

  public static final int content = 0x7f0b01bf;

  public static final int contentPanel = 0x7f0b01c0;

  public static final int contiguous = 0x7f0b01c1;

  public static final int coordinator = 0x7f0b01c3;

  /**
   * cos (0x7f0b01c5) and sin (0x7f0b065e) are far apart, since each is placed by its own name.
   * Nothing here pairs them.
   */
  public static final int cos = 0x7f0b01c5;

  public static final int countUpBadge = 0x7f0b01c6;

  public static final int countUpBadgeNumber = 0x7f0b01c7;

  public static final int counterclockwise = 0x7f0b01c8;

  public static final int course = 0x7f0b01c9;

  public static final int creditBadgeBalance = 0x7f0b01cb;

  public static final int creditBadgeBalanceUnit = 0x7f0b01cc;

  public static final int cropImageView = 0x7f0b01cd;

  public static final int crop_image_menu_crop = 0x7f0b01ce;

  public static final int crop_image_menu_flip = 0x7f0b01cf;

  public static final int crop_image_menu_flip_horizontally = 0x7f0b01d0;

  public static final int crop_image_menu_flip_vertically = 0x7f0b01d1;

  public static final int crop_image_menu_rotate_left = 0x7f0b01d2;

  public static final int crop_image_menu_rotate_right = 0x7f0b01d3;

  public static final int custom = 0x7f0b01dd;

  public static final int customPanel = 0x7f0b01de;

  public static final int custom_base_container = 0x7f0b01df;

  public static final int custom_container = 0x7f0b01e0;

  public static final int custom_head_container = 0x7f0b01e1;

  public static final int custom_icon = 0x7f0b01e2;

  /**
   * custom_message and custom_message_native are adjacent (0x7f0b01e4 and 0x7f0b01e5), like the
   * other _native pairs. Choosing one is up to the caller, because both are valid, distinct ints.
   */
  public static final int custom_message = 0x7f0b01e4;

  public static final int custom_message_native = 0x7f0b01e5;

  public static final int custom_notification_time = 0x7f0b01e6;

  public static final int custom_notification_time_native = 0x7f0b01e7;

  public static final int custom_small_head_container = 0x7f0b01e9;

  public static final int custom_summary = 0x7f0b01ea;

  public static final int custom_summary_native = 0x7f0b01eb;

  public static final int custom_title = 0x7f0b01ec;

  public static final int custom_title_native = 0x7f0b01ed;

  public static final int cut = 0x7f0b01ee;

  public static final int dark = 0x7f0b01f4;

  public static final int date_picker_actions = 0x7f0b01f5;

  public static final int decelerate = 0x7f0b01f7;

  public static final int decelerateAndComplete = 0x7f0b01f8;

  public static final int decor_content_parent = 0x7f0b01f9;

  public static final int default_activity_button = 0x7f0b01fa;

  public static final int default_viewport = 0x7f0b01fb;

  public static final int delivery_confirmation_screen = 0x7f0b0204;

  public static final int deltaRelative = 0x7f0b0205;

  public static final int description = 0x7f0b0207;

  public static final int design_bottom_sheet = 0x7f0b020b;

  public static final int design_menu_item_action_area = 0x7f0b020c;

  public static final int design_menu_item_action_area_stub = 0x7f0b020d;

  public static final int design_menu_item_text = 0x7f0b020e;

  public static final int design_navigation_view = 0x7f0b020f;

  public static final int dialog_button = 0x7f0b021b;

  /**
   * jalsaVik is used as it stands. By value it sits between dialog_button (0x7f0b021b) and
   * directDebitRegistration (0x7f0b0220), although its name does not sort there. Java resolves
   * fields by identifier, so its position affects nothing but where its number falls.
   */
  public static final int jalsaVik = 0x7f0b021f;

  public static final int directDebitRegistration = 0x7f0b0220;

  public static final int disabled_plate_Plate_image_view = 0x7f0b0234;

  public static final int disabled_plate_first_part = 0x7f0b0235;

  public static final int disabled_plate_letter_part = 0x7f0b0236;

  public static final int disabled_plate_second_part = 0x7f0b0237;

  public static final int disjoint = 0x7f0b023d;

  public static final int divider = 0x7f0b0241;

  public static final int downwards = 0x7f0b0243;

  public static final int dragDown = 0x7f0b0246;

  public static final int dragEnd = 0x7f0b0247;

  public static final int dragLeft = 0x7f0b0248;

  public static final int dragRight = 0x7f0b0249;

  public static final int dragStart = 0x7f0b024a;

  public static final int dragUp = 0x7f0b024b;

  public static final int driver_plate_layout = 0x7f0b024e;

  public static final int drop = 0x7f0b024f;

  public static final int dropdown_menu = 0x7f0b0250;

  public static final int dynamic = 0x7f0b0252;

  public static final int easeIn = 0x7f0b0256;

  public static final int easeInOut = 0x7f0b0257;

  public static final int easeOut = 0x7f0b0258;

  public static final int edit_query = 0x7f0b026d;

  public static final int edit_ride_destination_screen = 0x7f0b026e;

  public static final int edit_rules_btn = 0x7f0b026f;

  public static final int edit_text_id = 0x7f0b0270;

  public static final int elastic = 0x7f0b0278;

  public static final int end = 0x7f0b027d;

  public static final int endToStart = 0x7f0b0280;

  public static final int errorsnackbar_imageview_error = 0x7f0b0284;

  public static final int errorsnackbar_textview_error = 0x7f0b0285;

  public static final int expand_activities_button = 0x7f0b028c;

  public static final int expanded_image_container = 0x7f0b028d;

  public static final int expanded_menu = 0x7f0b028e;

  public static final int fade = 0x7f0b028f;

  public static final int favorite = 0x7f0b0293;

  public static final int favoriteListFragment = 0x7f0b0299;

  public static final int favoriteScreen = 0x7f0b029c;

  public static final int favorite_map_screen = 0x7f0b02a2;

  /**
   * fill (0x7f0b02aa), fill_parent (0x7f0b02ac) and filled (0x7f0b02ae) are three separate values.
   * The shared prefix gives no grouping or aliasing.
   */
  public static final int fill = 0x7f0b02aa;

  public static final int fill_parent = 0x7f0b02ac;

  public static final int filled = 0x7f0b02ae;

  public static final int findingDriverRedesignScreen = 0x7f0b02b7;

  public static final int findingDriverScreen = 0x7f0b02b8;

  public static final int fitCenter = 0x7f0b02ba;

  public static final int fixed = 0x7f0b02bf;

  public static final int flip = 0x7f0b02c0;

  public static final int flipped_y = 0x7f0b02c1;

  public static final int floating = 0x7f0b02c2;

  public static final int forever = 0x7f0b02c3;

  public static final int fragment_container_view_tag = 0x7f0b02c5;

  public static final int frameView = 0x7f0b02c7;

  public static final int full_page_announcement = 0x7f0b02d3;

  public static final int generalMenuItemIcon = 0x7f0b02d5;

  public static final int generalMenuItemText = 0x7f0b02d6;

  public static final int ghost_view = 0x7f0b02d7;

  public static final int ghost_view_holder = 0x7f0b02d8;

  public static final int gif_image = 0x7f0b02d9;

  public static final int glide_custom_view_target_tag = 0x7f0b02da;

  public static final int gone = 0x7f0b02db;

  public static final int group_divider = 0x7f0b02e0;

  public static final int guide_screen_destination = 0x7f0b02e9;

  public static final int guideline = 0x7f0b02ea;

  public static final int hardware = 0x7f0b02f1;

  public static final int header_title = 0x7f0b02f2;

  public static final int heading = 0x7f0b02f3;

  public static final int height_only = 0x7f0b02f4;

  public static final int hidden = 0x7f0b02f5;

  public static final int hide_graphics_layer_in_inspector_tag = 0x7f0b02f6;

  public static final int hide_ime_id = 0x7f0b02f7;

  public static final int hide_in_inspector_tag = 0x7f0b02f8;

  public static final int home = 0x7f0b02fa;

  public static final int home_view = 0x7f0b0302;

  public static final int honorRequest = 0x7f0b0303;

  public static final int horizontal = 0x7f0b0304;

  public static final int horizontal_and_vertical = 0x7f0b0305;

  public static final int hr_min_delimiter = 0x7f0b0307;

  public static final int hybrid = 0x7f0b0308;

  public static final int icon = 0x7f0b0309;

  public static final int icon_group = 0x7f0b030b;

  public static final int icon_only = 0x7f0b030c;

  public static final int ideographs_rasterized_locally = 0x7f0b030d;

  public static final int ignore = 0x7f0b030f;

  public static final int ignoreRequest = 0x7f0b0310;

  public static final int image = 0x7f0b0311;

  public static final int image_avatar = 0x7f0b0315;

  public static final int imageview_fancytoolbar_close = 0x7f0b0321;

  public static final int imageview_tutorialview = 0x7f0b032f;

  public static final int imageview_tutorialview_bottom = 0x7f0b0330;

  public static final int imageview_tutorialview_close = 0x7f0b0331;

  public static final int imageview_tutorialview_startbottom = 0x7f0b0332;

  public static final int imageview_tutorialview_top = 0x7f0b0333;

  public static final int inRideScreen = 0x7f0b033c;

  public static final int in_ride_peyk_info_dialog = 0x7f0b033f;

  public static final int inboxDetailsScreen = 0x7f0b0340;

  public static final int inboxScreen = 0x7f0b0341;

  public static final int inboxToDetails = 0x7f0b0342;

  public static final int info = 0x7f0b0345;

  public static final int inspection_slot_table_set = 0x7f0b034b;

  public static final int invisible = 0x7f0b034c;

  public static final int inward = 0x7f0b034d;

  public static final int italic = 0x7f0b0350;

  public static final int item_touch_helper_previous_elevation = 0x7f0b035f;

  public static final int jumpToEnd = 0x7f0b0361;

  public static final int jumpToStart = 0x7f0b0362;

  public static final int labelImageView = 0x7f0b0364;

  public static final int labelLeft = 0x7f0b0365;

  public static final int labelRight = 0x7f0b0366;

  public static final int labeled = 0x7f0b0368;

  public static final int large_icon = 0x7f0b036a;

  public static final int layout = 0x7f0b036b;

  public static final int layout_loadablebutton = 0x7f0b0373;

  public static final int layout_tutorialview_root = 0x7f0b0385;

  public static final int left = 0x7f0b0387;

  public static final int leftToRight = 0x7f0b0388;

  public static final int lefttwards = 0x7f0b038a;

  public static final int light = 0x7f0b038c;

  public static final int line1 = 0x7f0b038d;

  public static final int line3 = 0x7f0b038e;

  public static final int linear = 0x7f0b038f;

  public static final int linearLayout = 0x7f0b0390;

  public static final int listMode = 0x7f0b0396;

  public static final int list_item = 0x7f0b0397;

  public static final int localMessageCard = 0x7f0b0399;

  public static final int location_puck_2_d = 0x7f0b039b;

  public static final int location_puck_3_d = 0x7f0b039c;

  public static final int lottie_layer_name = 0x7f0b039d;

  public static final int loyaltyLevelImageView = 0x7f0b03a1;

  public static final int loyaltyNavGraphFragment = 0x7f0b03a2;

  public static final int loyaltyScoreContainer = 0x7f0b03a3;

  public static final int loyaltyScoreTextView = 0x7f0b03a4;

  public static final int loyaltyStarImageView = 0x7f0b03a5;

  public static final int mapBoxXViewOverlay = 0x7f0b03b0;

  /**
   * mapContainer (0x7f0b03b1) and map_container (0x7f0b03ba) differ only in naming style but hold
   * different numbers. Swapping one for the other compiles without complaint and points at a
   * different id.
   */
  public static final int mapContainer = 0x7f0b03b1;

  public static final int mapPulseWhileShownListener = 0x7f0b03b3;

  public static final int mapTooltipTextView = 0x7f0b03b4;

  public static final int mapTouchInterceptor = 0x7f0b03b5;

  public static final int mapView = 0x7f0b03b6;

  public static final int map_container = 0x7f0b03ba;

  public static final int map_overlay = 0x7f0b03bb;

  public static final int masked = 0x7f0b03c0;

  /**
   * match_parent is 0x7f0b03c2 and fill_parent is 0x7f0b02ac. Code testing for one must not assume
   * the other is equal to it, even though the names look alike.
   */
  public static final int match_parent = 0x7f0b03c2;

  public static final int matched_requests_recyclerview = 0x7f0b03c3;

  public static final int matched_results_recyclerview = 0x7f0b03c4;

  public static final int material_clock_display = 0x7f0b03c5;

  public static final int material_clock_face = 0x7f0b03c7;

  public static final int material_clock_hand = 0x7f0b03c8;

  public static final int material_clock_period_am_button = 0x7f0b03ca;

  public static final int material_clock_period_pm_button = 0x7f0b03cb;

  public static final int material_clock_period_toggle = 0x7f0b03cc;

  public static final int material_hour_text_input = 0x7f0b03cd;

  public static final int material_hour_tv = 0x7f0b03ce;

  public static final int material_label = 0x7f0b03cf;

  public static final int material_minute_text_input = 0x7f0b03d0;

  public static final int material_minute_tv = 0x7f0b03d1;

  public static final int material_textinput_timepicker = 0x7f0b03d2;

  public static final int material_timepicker_cancel_button = 0x7f0b03d3;

  public static final int material_timepicker_container = 0x7f0b03d4;

  public static final int material_timepicker_mode_button = 0x7f0b03d5;

  public static final int material_timepicker_ok_button = 0x7f0b03d6;

  public static final int material_timepicker_view = 0x7f0b03d7;

  public static final int material_value_index = 0x7f0b03d8;

  public static final int menuArrow = 0x7f0b03dc;

  public static final int menuBadgeText = 0x7f0b03dd;

  public static final int menuFragmentItemNavigationList = 0x7f0b03de;

  public static final int menuFragmentPDReferralContainer = 0x7f0b03df;

  public static final int menuFragmentProfileAreaContainer = 0x7f0b03e0;

  public static final int menuFragmentReferralContainer = 0x7f0b03e1;

  public static final int menuItemImageView = 0x7f0b03e2;

  public static final int menuItemParent = 0x7f0b03e3;

  public static final int menuItemTextView = 0x7f0b03e4;

  public static final int menuRideHistoryItemArrow = 0x7f0b03e5;

  public static final int menuRideHistoryItemIcon = 0x7f0b03e6;

  public static final int menuRideHistoryItemPrebookContainer = 0x7f0b03e7;

  public static final int menuRideHistoryItemText = 0x7f0b03e8;

  public static final int menuScreen = 0x7f0b03e9;

  public static final int menuloyaltyItemStaticText = 0x7f0b03ea;

  public static final int message = 0x7f0b03eb;

  public static final int message_layout = 0x7f0b03ed;

  public static final int middle = 0x7f0b03ee;

  public static final int min_sec_delimiter = 0x7f0b03ef;

  public static final int mini = 0x7f0b03f0;

  /**
   * midera_activity_root, midera_enabled and midera_result_view take three consecutive values,
   * 0x7f0b03f1 to 0x7f0b03f3, and are used as named.
   */
  public static final int midera_activity_root = 0x7f0b03f1;

  public static final int midera_enabled = 0x7f0b03f2;

  public static final int midera_result_view = 0x7f0b03f3;

  public static final int mockpielist = 0x7f0b03f4;

  public static final int month_grid = 0x7f0b03f5;

  public static final int month_navigation_bar = 0x7f0b03f6;

  public static final int month_navigation_fragment_toggle = 0x7f0b03f7;

  public static final int month_navigation_next = 0x7f0b03f8;

  public static final int month_navigation_previous = 0x7f0b03f9;

  public static final int month_title = 0x7f0b03fa;

  public static final int motion_base = 0x7f0b03fb;

  public static final int mtrl_anchor_parent = 0x7f0b03fc;

  /**
   * The mtrl_ fields run without a break from 0x7f0b03fc to 0x7f0b0412. Each is still addressed
   * only by name, and no code counts through the run.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0b03fd;

  public static final int mtrl_calendar_days_of_week = 0x7f0b03fe;

  public static final int mtrl_calendar_frame = 0x7f0b03ff;

  public static final int mtrl_calendar_main_pane = 0x7f0b0400;

  public static final int mtrl_calendar_months = 0x7f0b0401;

  public static final int mtrl_calendar_selection_frame = 0x7f0b0402;

  public static final int mtrl_calendar_text_input_frame = 0x7f0b0403;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0b0404;

  public static final int mtrl_card_checked_layer_id = 0x7f0b0405;

  public static final int mtrl_child_content_container = 0x7f0b0406;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0b0407;

  public static final int mtrl_motion_snapshot_view = 0x7f0b0408;

  public static final int mtrl_picker_fullscreen = 0x7f0b0409;

  public static final int mtrl_picker_header = 0x7f0b040a;

  public static final int mtrl_picker_header_selection_text = 0x7f0b040b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0b040c;

  public static final int mtrl_picker_header_toggle = 0x7f0b040d;

  public static final int mtrl_picker_text_input_date = 0x7f0b040e;

  public static final int mtrl_picker_text_input_range_end = 0x7f0b040f;

  public static final int mtrl_picker_text_input_range_start = 0x7f0b0410;

  public static final int mtrl_picker_title_text = 0x7f0b0411;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0b0412;

  public static final int multiply = 0x7f0b0413;

  public static final int myLocationCard = 0x7f0b0414;

  public static final int myLocationComponentFloatingActionButton = 0x7f0b0415;

  public static final int myLocationComponentProgressBar = 0x7f0b0416;

  public static final int nav_controller_view_tag = 0x7f0b0417;

  public static final int nav_host_fragment_container = 0x7f0b0419;

  public static final int navigation = 0x7f0b041a;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0b041e;

  public static final int navigation_bar_item_icon_container = 0x7f0b041f;

  public static final int navigation_bar_item_icon_view = 0x7f0b0420;

  public static final int navigation_bar_item_labels_group = 0x7f0b0421;

  public static final int navigation_bar_item_large_label_view = 0x7f0b0422;

  public static final int navigation_bar_item_small_label_view = 0x7f0b0423;

  public static final int navigation_header_container = 0x7f0b0424;

  public static final int new_origin_selection_view = 0x7f0b0429;

  public static final int next = 0x7f0b042a;

  public static final int no_glyphs_rasterized_locally = 0x7f0b042d;

  public static final int no_requests_layout = 0x7f0b0432;

  /**
   * none is an ordinary positive value, 0x7f0b0433, and not a sentinel. Every field here is
   * positive, because each starts with 0x7f and so stays below Integer.MAX_VALUE, and none equals
   * 0 or -1. A caller that uses 0 or -1 to mean no id cannot confuse either with any field.
   */
  public static final int none = 0x7f0b0433;

  public static final int normal = 0x7f0b0434;

  public static final int notification_background = 0x7f0b043b;

  public static final int notification_main_column = 0x7f0b043c;

  public static final int notification_main_column_container = 0x7f0b043d;

  public static final int npsFragment = 0x7f0b043e;

  /**
   * off holds 0x7f0b0440. Like the other short names, it is only an int and carries no boolean
   * meaning.
   */
  public static final int off = 0x7f0b0440;

  public static final int official_price = 0x7f0b0442;

  public static final int on = 0x7f0b0443;

  public static final int onTouch = 0x7f0b0445;

  /**
   * The open-prefixed names run consecutively from openCancellationNoticeFragment (0x7f0b0446) to
   * openUrgentRidePriceDialog (0x7f0b0451). The matching unprefixed fields, such as
   * cancellationNoticeFragment (0x7f0b0138), hold unrelated values.
   */
  public static final int openCancellationNoticeFragment = 0x7f0b0446;

  public static final int openCoreServiceLoadingScreen = 0x7f0b0447;

  public static final int openDiscountListScreen = 0x7f0b0448;

  public static final int openInRideScreen = 0x7f0b0449;

  public static final int openRedesignedRideHistoryFragment = 0x7f0b044a;

  public static final int openRideRequestScreen = 0x7f0b044b;

  public static final int openRideRequestScreenWithoutPopUp = 0x7f0b044c;

  public static final int openSafetyChatScreen = 0x7f0b044d;

  public static final int openSafetyChatUnreadMessagePopup = 0x7f0b044e;

  public static final int openSmartCommuteScreen = 0x7f0b044f;

  public static final int openTicketMainScreen = 0x7f0b0450;

  public static final int openUrgentRidePriceDialog = 0x7f0b0451;

  public static final int origin_suggestion_tooltip_icon = 0x7f0b0469;

  public static final int origin_suggestion_tooltip_text = 0x7f0b046a;

  public static final int outline = 0x7f0b046b;

  public static final int outward = 0x7f0b046c;

  public static final int oval = 0x7f0b046d;

  public static final int package_detail_option_screen = 0x7f0b0471;

  public static final int packed = 0x7f0b0472;

  public static final int parallax = 0x7f0b0473;

  public static final int parent = 0x7f0b0474;

  public static final int parentPanel = 0x7f0b0475;

  public static final int parentRelative = 0x7f0b0476;

  public static final int parent_matrix = 0x7f0b0477;

  public static final int password_toggle = 0x7f0b0480;

  public static final int path = 0x7f0b0481;

  public static final int pathRelative = 0x7f0b0482;

  public static final int pdReferralContainerArrow = 0x7f0b0483;

  public static final int pdReferralContainerIsPromotedImage = 0x7f0b0484;

  public static final int pdReferralContainerLabelTitle = 0x7f0b0485;

  public static final int percent = 0x7f0b0488;

  /**
   * peyk_add_favorite_dialog (0x7f0b048a) and action_peyk_add_favorite_dialog (0x7f0b008f) are
   * separate numbers. The same holds for peyk_info_dialog and peyk_transition_dialog against their
   * action_ forms.
   */
  public static final int peyk_add_favorite_dialog = 0x7f0b048a;

  public static final int peyk_info_dialog = 0x7f0b048c;

  public static final int peyk_transition_dialog = 0x7f0b048d;

  public static final int pickDestination = 0x7f0b048e;

  public static final int pickOrigin = 0x7f0b0491;

  public static final int pin = 0x7f0b0492;

  public static final int pinBottomIcon = 0x7f0b0493;

  public static final int pinIcon = 0x7f0b0494;

  public static final int pinText = 0x7f0b0495;

  public static final int pin_animation_group = 0x7f0b0496;

  public static final int pin_hint = 0x7f0b0498;

  public static final int pin_hint_bottom = 0x7f0b0499;

  public static final int pin_image_view = 0x7f0b049a;

  public static final int pin_image_view_bottom_shadow = 0x7f0b049b;

  public static final int pin_location_view = 0x7f0b049c;

  public static final int pin_shadow_center_view = 0x7f0b049d;

  public static final int plateCityPart = 0x7f0b049e;

  public static final int plateFirstPart = 0x7f0b04a2;

  public static final int plateSecondPart = 0x7f0b04a8;

  public static final int position = 0x7f0b04ac;

  public static final int postLayout = 0x7f0b04ad;

  public static final int prebookContainerAvailablePrebookCountText = 0x7f0b04b5;

  public static final int prebookContainerTimerIcon = 0x7f0b04b6;

  public static final int prev = 0x7f0b04ba;

  public static final int priceLockFragment = 0x7f0b04bd;

  public static final int primaryButtonLoadingProgressBar = 0x7f0b04be;

  public static final int primaryButtonMaterialButton = 0x7f0b04bf;

  public static final int profileAreaArrow = 0x7f0b04c1;

  public static final int profileAreaUserFixTitle = 0x7f0b04c2;

  public static final int profileAreaUserImage = 0x7f0b04c3;

  public static final int profileAreaUserTitle = 0x7f0b04c4;

  public static final int profileScreen = 0x7f0b04c6;

  public static final int progress_circular = 0x7f0b04c9;

  public static final int progress_horizontal = 0x7f0b04ca;

  public static final int progressbar_loadablebutton = 0x7f0b04d0;

  public static final int progressbar_progressdialog = 0x7f0b04d2;

  public static final int pureComposeFragment = 0x7f0b04d7;

  public static final int push_action_margin_view = 0x7f0b04d9;

  public static final int push_base_container = 0x7f0b04da;

  public static final int push_base_margin_view = 0x7f0b04db;

  public static final int push_content_container = 0x7f0b04dc;

  public static final int push_details_container = 0x7f0b04dd;

  public static final int radio = 0x7f0b04f3;

  public static final int rating_v1_body = 0x7f0b04f5;

  public static final int rating_v1_frame = 0x7f0b04f6;

  public static final int rating_v1_icon = 0x7f0b04f7;

  public static final int rating_v1_image = 0x7f0b04f8;

  public static final int rating_v1_message = 0x7f0b04f9;

  /**
   * rating_v1_star1 to rating_v1_star10 follow the same text order as the accessibility actions.
   * star1 is 0x7f0b04fa, star10 is 0x7f0b04fb and star2 is 0x7f0b04fc. Stepping up from star1,
   * 0x7f0b04fa + 1 gives star10, not star2. A star index needs an explicit mapping.
   */
  public static final int rating_v1_star1 = 0x7f0b04fa;

  /**
   * star10 takes the slot directly after star1, so star2 through star9 each sit one higher than
   * counting from star1 would suggest. For example, star9 is 0x7f0b0503, not 0x7f0b0502.
   */
  public static final int rating_v1_star10 = 0x7f0b04fb;

  public static final int rating_v1_star2 = 0x7f0b04fc;

  public static final int rating_v1_star3 = 0x7f0b04fd;

  public static final int rating_v1_star4 = 0x7f0b04fe;

  public static final int rating_v1_star5 = 0x7f0b04ff;

  public static final int rating_v1_star6 = 0x7f0b0500;

  public static final int rating_v1_star7 = 0x7f0b0501;

  public static final int rating_v1_star8 = 0x7f0b0502;

  public static final int rating_v1_star9 = 0x7f0b0503;

  /**
   * rating_v1_star_body (0x7f0b0504) follows star9 and is not part of the numbered star set, even
   * though its name shares the prefix.
   */
  public static final int rating_v1_star_body = 0x7f0b0504;

  public static final int rating_v1_submit = 0x7f0b0505;

  public static final int rating_v1_submit_margin = 0x7f0b0506;

  public static final int rating_v1_submit_native = 0x7f0b0507;

  public static final int rating_v1_title = 0x7f0b0508;

  public static final int rating_viewflipper = 0x7f0b0509;

  public static final int rectangle = 0x7f0b050b;

  public static final int rectangles = 0x7f0b050c;

  public static final int redesignedRideHistoryFragment = 0x7f0b0511;

  public static final int referralContainerImage = 0x7f0b0512;

  public static final int referralContainerReferralArrow = 0x7f0b0513;

  public static final int referralContainerReferralLabel = 0x7f0b0514;

  public static final int referral_plan_fragment = 0x7f0b0516;

  public static final int referral_screen = 0x7f0b0517;

  public static final int remoteMessageCard = 0x7f0b0521;

  public static final int report_drawn = 0x7f0b0522;

  public static final int request_is_default = 0x7f0b0524;

  public static final int restart = 0x7f0b0526;

  public static final int retryButtonContainer = 0x7f0b0528;

  public static final int retryImage = 0x7f0b0529;

  public static final int reverse = 0x7f0b052b;

  public static final int reverseSawtooth = 0x7f0b052c;

  public static final int rideChatScreen = 0x7f0b052d;

  /**
   * torvoVelFragment is used as it stands. By value (0x7f0b0537) it falls between rideChatScreen
   * (0x7f0b052d) and ridePreviewSettings (0x7f0b057e), although its name sorts elsewhere, so it
   * does not belong to either neighbour's name group.
   */
  public static final int torvoVelFragment = 0x7f0b0537;

  public static final int ridePreviewSettings = 0x7f0b057e;

  public static final int rideRequestScreen = 0x7f0b0592;

  public static final int ride_edit_destination_map_page = 0x7f0b0595;

  public static final int ride_preview_redesign_view = 0x7f0b0599;

  public static final int ride_request_nav_graph = 0x7f0b059a;

  public static final int right = 0x7f0b059b;

  public static final int rightToLeft = 0x7f0b059c;

  public static final int right_icon = 0x7f0b059e;

  public static final int right_side = 0x7f0b059f;

  public static final int rightwards = 0x7f0b05a0;

  public static final int root_layout = 0x7f0b05a6;

  public static final int rounded = 0x7f0b05a7;

  public static final int row_index_key = 0x7f0b05a9;

  public static final int rule_enabled_toggle = 0x7f0b05ab;

  public static final int rules_list_recyclerview = 0x7f0b05ac;

  /**
   * safetyChat (0x7f0b05b1) differs from openSafetyChatScreen (0x7f0b044d), and
   * safetyChatUnreadMessagePopup (0x7f0b05b2) differs from openSafetyChatUnreadMessagePopup
   * (0x7f0b044e). Each pair matches in wording only.
   */
  public static final int safetyChat = 0x7f0b05b1;

  public static final int safetyChatUnreadMessagePopup = 0x7f0b05b2;

  public static final int safetyOnboarding = 0x7f0b05be;

  public static final int safetySettingScreen = 0x7f0b05cc;

  public static final int safety_With_share_dialog = 0x7f0b05d9;

  public static final int safety_confirmation_screen = 0x7f0b05da;

  public static final int satellite = 0x7f0b05db;

  public static final int save_non_transition_alpha = 0x7f0b05dc;

  public static final int save_overlay_view = 0x7f0b05dd;

  public static final int sawtooth = 0x7f0b05de;

  public static final int scale = 0x7f0b05e0;

  public static final int scale_down = 0x7f0b05e1;

  public static final int screen = 0x7f0b05e4;

  public static final int scrollIndicatorDown = 0x7f0b05e6;

  public static final int scrollIndicatorUp = 0x7f0b05e7;

  public static final int scrollView = 0x7f0b05e8;

  public static final int scrollable = 0x7f0b05e9;

  public static final int search_badge = 0x7f0b0612;

  public static final int search_bar = 0x7f0b0613;

  public static final int search_button = 0x7f0b0614;

  public static final int search_close_btn = 0x7f0b0616;

  public static final int search_edit_frame = 0x7f0b0617;

  public static final int search_go_btn = 0x7f0b0618;

  public static final int search_mag_icon = 0x7f0b0619;

  public static final int search_page = 0x7f0b061a;

  public static final int search_page_full_screen = 0x7f0b061b;

  public static final int search_plate = 0x7f0b061c;

  public static final int search_src_text = 0x7f0b061d;

  public static final int search_voice_btn = 0x7f0b061e;

  public static final int secondaryButtonLoadingProgressBar = 0x7f0b0620;

  public static final int secondaryButtonMaterialButton = 0x7f0b0621;

  public static final int selectOriginBack = 0x7f0b0624;

  public static final int select_dialog_listview = 0x7f0b0629;

  public static final int select_new_destination_view = 0x7f0b062e;

  public static final int select_origin_pre_ride_view = 0x7f0b0630;

  public static final int selected = 0x7f0b0634;

  public static final int selection_type = 0x7f0b0636;

  /**
   * The sentry_dialog_user_feedback_ fields fill the consecutive values 0x7f0b0637 to 0x7f0b0641,
   * and sentry_privacy follows at 0x7f0b0642. Names decide their order, so btn, edt, layout, logo,
   * title and txt come in text order and not in any screen order.
   */
  public static final int sentry_dialog_user_feedback_btn_cancel = 0x7f0b0637;

  public static final int sentry_dialog_user_feedback_btn_send = 0x7f0b0638;

  public static final int sentry_dialog_user_feedback_edt_description = 0x7f0b0639;

  public static final int sentry_dialog_user_feedback_edt_email = 0x7f0b063a;

  public static final int sentry_dialog_user_feedback_edt_name = 0x7f0b063b;

  public static final int sentry_dialog_user_feedback_layout = 0x7f0b063c;

  public static final int sentry_dialog_user_feedback_logo = 0x7f0b063d;

  public static final int sentry_dialog_user_feedback_title = 0x7f0b063e;

  public static final int sentry_dialog_user_feedback_txt_description = 0x7f0b063f;

  public static final int sentry_dialog_user_feedback_txt_email = 0x7f0b0640;

  public static final int sentry_dialog_user_feedback_txt_name = 0x7f0b0641;

  public static final int sentry_privacy = 0x7f0b0642;

  public static final int settings_screen = 0x7f0b064b;

  public static final int shared = 0x7f0b0650;

  public static final int shortcut = 0x7f0b0659;

  public static final int shortcuts = 0x7f0b065a;

  public static final int sin = 0x7f0b065e;

  public static final int slide = 0x7f0b0661;

  public static final int sliding_pane_detail_container = 0x7f0b0662;

  public static final int sliding_pane_layout = 0x7f0b0663;

  public static final int small_icon = 0x7f0b0664;

  public static final int smartCommuteScreen = 0x7f0b0665;

  public static final int snackbar_action = 0x7f0b0689;

  public static final int snackbar_text = 0x7f0b068a;

  public static final int software = 0x7f0b068d;

  public static final int spaceShipBadgeIcon = 0x7f0b068f;

  public static final int spaceShipBadgePoint = 0x7f0b0690;

  public static final int spaceShipLayout = 0x7f0b0691;

  public static final int spacer = 0x7f0b0692;

  public static final int special_effects_controller_view_tag = 0x7f0b0693;

  public static final int splashNavGraphFragment = 0x7f0b0699;

  public static final int spline = 0x7f0b069d;

  public static final int split_action_bar = 0x7f0b069e;

  public static final int spread = 0x7f0b069f;

  public static final int spread_inside = 0x7f0b06a0;

  public static final int square = 0x7f0b06a2;

  public static final int src_atop = 0x7f0b06a3;

  public static final int src_in = 0x7f0b06a4;

  public static final int src_over = 0x7f0b06a5;

  public static final int standard = 0x7f0b06a6;

  public static final int start = 0x7f0b06a7;

  public static final int startHorizontal = 0x7f0b06a8;

  public static final int startToEnd = 0x7f0b06aa;

  public static final int startVertical = 0x7f0b06ab;

  public static final int staticLayout = 0x7f0b06ac;

  public static final int staticPostLayout = 0x7f0b06ad;

  public static final int stop = 0x7f0b06b0;

  public static final int stretch = 0x7f0b06b1;

  public static final int submenuarrow = 0x7f0b06b6;

  public static final int submit_area = 0x7f0b06b8;

  public static final int suggestedReplyButton = 0x7f0b06b9;

  public static final int suggestedReplyTitle = 0x7f0b06ba;

  public static final int superAppFragment = 0x7f0b06bb;

  public static final int super_app_to_safety_onboarding = 0x7f0b06bc;

  public static final int surface_view = 0x7f0b06be;

  public static final int swap = 0x7f0b06d6;

  public static final int tabMode = 0x7f0b06d7;

  /**
   * The tag_ fields take 0x7f0b06dc to 0x7f0b06e8 without a gap. Each holds a single int with no
   * tie to another tag_ field.
   */
  public static final int tag_accessibility_actions = 0x7f0b06dc;

  public static final int tag_accessibility_clickable_spans = 0x7f0b06dd;

  public static final int tag_accessibility_heading = 0x7f0b06de;

  public static final int tag_accessibility_pane_title = 0x7f0b06df;

  public static final int tag_on_apply_window_listener = 0x7f0b06e0;

  public static final int tag_on_receive_content_listener = 0x7f0b06e1;

  public static final int tag_on_receive_content_mime_types = 0x7f0b06e2;

  public static final int tag_screen_reader_focusable = 0x7f0b06e3;

  public static final int tag_state_description = 0x7f0b06e4;

  public static final int tag_transition_group = 0x7f0b06e5;

  public static final int tag_unhandled_key_event_manager = 0x7f0b06e6;

  public static final int tag_unhandled_key_listeners = 0x7f0b06e7;

  public static final int tag_window_insets_animation_callback = 0x7f0b06e8;

  /**
   * sollafenScreensList (0x7f0b06ee) and sollafen_nav_graph (0x7f0b06ef) are used as they stand.
   * By value they sit between tag_window_insets_animation_callback and terrain, even though their
   * names sort before the tag_ block.
   */
  public static final int sollafenScreensList = 0x7f0b06ee;

  public static final int sollafen_nav_graph = 0x7f0b06ef;

  public static final int terrain = 0x7f0b06f0;

  public static final int text = 0x7f0b06f1;

  public static final int text2 = 0x7f0b06f2;

  public static final int textSpacerNoButtons = 0x7f0b06f4;

  public static final int textSpacerNoTitle = 0x7f0b06f5;

  /**
   * textViewSequence through textViewTotal run from 0x7f0b0700 to 0x7f0b0703. The lowercase
   * textview_ fields further down are separate values that start at 0x7f0b071c.
   */
  public static final int textViewSequence = 0x7f0b0700;

  public static final int textViewTooltipGuide = 0x7f0b0701;

  public static final int textViewTooltipText = 0x7f0b0702;

  public static final int textViewTotal = 0x7f0b0703;

  public static final int text_input_end_icon = 0x7f0b0704;

  public static final int text_input_error_icon = 0x7f0b0705;

  public static final int text_input_start_icon = 0x7f0b0707;

  public static final int textinput_counter = 0x7f0b0708;

  public static final int textinput_error = 0x7f0b0709;

  public static final int textinput_helper_text = 0x7f0b070a;

  public static final int textinput_placeholder = 0x7f0b070b;

  public static final int textinput_prefix_text = 0x7f0b070c;

  public static final int textinput_suffix_text = 0x7f0b070d;

  public static final int texture_view = 0x7f0b0710;

  public static final int textview_dialog_description = 0x7f0b071c;

  public static final int textview_dialog_title = 0x7f0b071e;

  public static final int textview_fancytoolbar_menu = 0x7f0b0726;

  public static final int textview_fancytoolbar_title = 0x7f0b0727;

  public static final int textview_loadablebutton = 0x7f0b0737;

  public static final int textview_progressdialog_description = 0x7f0b074a;

  /**
   * textview_tapcretry is used as it stands. It holds 0x7f0b078a.
   */
  public static final int textview_tapcretry = 0x7f0b078a;

  public static final int textview_tutorialview_description = 0x7f0b078d;

  public static final int textview_tutorialview_guide = 0x7f0b078e;

  public static final int thinWorm = 0x7f0b0794;

  public static final int ticketMainScreen = 0x7f0b0795;

  public static final int time = 0x7f0b0796;

  /**
   * title (0x7f0b07a9) is unrelated to header_title, alertTitle, custom_title and
   * textview_dialog_title. Each field with title in its name has its own number.
   */
  public static final int title = 0x7f0b07a9;

  public static final int titleDividerNoCustom = 0x7f0b07ac;

  public static final int title_layout = 0x7f0b07b0;

  public static final int title_template = 0x7f0b07b1;

  public static final int toastMessage = 0x7f0b07b2;

  public static final int tooltip_nav_up = 0x7f0b07b8;

  public static final int tooltip_text = 0x7f0b07b9;

  public static final int top = 0x7f0b07bb;

  public static final int topPanel = 0x7f0b07bd;

  public static final int top_base_layout = 0x7f0b07be;

  public static final int toperrorsnackbar_imageview_error = 0x7f0b07bf;

  public static final int toperrorsnackbar_textview_error = 0x7f0b07c0;

  public static final int touch_outside = 0x7f0b07c1;

  public static final int transition_current_scene = 0x7f0b07c5;

  public static final int transition_layout_save = 0x7f0b07c7;

  public static final int transition_position = 0x7f0b07c9;

  public static final int transition_scene_layoutid_cache = 0x7f0b07ca;

  public static final int transition_transform = 0x7f0b07cb;

  public static final int triangle = 0x7f0b07cc;

  public static final int turn_on_gps_dialog = 0x7f0b07d6;

  public static final int tv_item = 0x7f0b07db;

  /**
   * unchecked (0x7f0b07e1) is not derived from checked (0x7f0b017e). The two are separate values.
   */
  public static final int unchecked = 0x7f0b07e1;

  public static final int uniform = 0x7f0b07e2;

  public static final int unique = 0x7f0b07e3;

  public static final int unlabeled = 0x7f0b07e4;

  public static final int up = 0x7f0b07e6;

  public static final int upwards = 0x7f0b07e9;

  public static final int urgentRidePriceDialog = 0x7f0b07f0;

  public static final int vertical = 0x7f0b07fa;

  public static final int view_offset_helper = 0x7f0b0805;

  public static final int view_tree_lifecycle_owner = 0x7f0b080b;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b080c;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b080d;

  public static final int view_tree_view_model_store_owner = 0x7f0b080e;

  public static final int viewpump_layout_res = 0x7f0b0811;

  public static final int viewpump_tag_id = 0x7f0b0812;

  public static final int visible = 0x7f0b0813;

  public static final int visible_removing_fragment_view_tag = 0x7f0b0814;

  /**
   * The we_ fields take the unbroken run 0x7f0b0815 to 0x7f0b0828, twenty fields in text order:
   * big_timer, hr, min, notification, progress, push, then sec. Because the notification fields
   * sort between the min and sec fields, the time-unit fields are not one block.
   */
  public static final int we_big_timer_collapsed = 0x7f0b0815;

  public static final int we_big_timer_expanded_layout = 0x7f0b0816;

  /**
   * we_hr_1 and we_hr_2 are adjacent (0x7f0b0817 and 0x7f0b0818), and we_min_1 and we_min_2 follow
   * at 0x7f0b0819 and 0x7f0b081a. Within each pair the digit order matches the value order.
   */
  public static final int we_hr_1 = 0x7f0b0817;

  public static final int we_hr_2 = 0x7f0b0818;

  public static final int we_min_1 = 0x7f0b0819;

  public static final int we_min_2 = 0x7f0b081a;

  public static final int we_notification_big_timer_collapsed = 0x7f0b081b;

  public static final int we_notification_big_timer_expanded = 0x7f0b081c;

  public static final int we_notification_bottom_margin = 0x7f0b081d;

  public static final int we_notification_collapsed_bg_image = 0x7f0b081e;

  public static final int we_notification_container = 0x7f0b081f;

  public static final int we_notification_expanded_bg_image = 0x7f0b0820;

  public static final int we_notification_expanded_view_flipper = 0x7f0b0821;

  public static final int we_notification_half_image = 0x7f0b0822;

  public static final int we_notification_progressBar = 0x7f0b0823;

  public static final int we_notification_timer = 0x7f0b0824;

  public static final int we_progress_bar_timer = 0x7f0b0825;

  public static final int we_push_right_layout = 0x7f0b0826;

  /**
   * we_sec_1 (0x7f0b0827) does not follow we_min_2 (0x7f0b081a), because twelve we_ fields sort
   * between them. Counting up from the minute fields reaches unrelated fields.
   */
  public static final int we_sec_1 = 0x7f0b0827;

  public static final int we_sec_2 = 0x7f0b0828;

  public static final int wide = 0x7f0b082b;

  /**
   * The eight widgetSetting fields take 0x7f0b0832 to 0x7f0b0839 in name order: Discount Icon,
   * Text and View, then Divider, then Option Badge, Icon, Text and View.
   */
  public static final int widgetSettingDiscountIcon = 0x7f0b0832;

  public static final int widgetSettingDiscountText = 0x7f0b0833;

  public static final int widgetSettingDiscountView = 0x7f0b0834;

  public static final int widgetSettingDivider = 0x7f0b0835;

  public static final int widgetSettingOptionBadge = 0x7f0b0836;

  public static final int widgetSettingOptionIcon = 0x7f0b0837;

  public static final int widgetSettingOptionText = 0x7f0b0838;

  public static final int widgetSettingOptionView = 0x7f0b0839;

  public static final int width_and_height = 0x7f0b0845;

  public static final int withinBounds = 0x7f0b0848;

  public static final int worm = 0x7f0b0849;

  public static final int wrap = 0x7f0b084a;

  /**
   * wrap_content (0x7f0b084b) is unrelated to match_parent (0x7f0b03c2) and fill_parent
   * (0x7f0b02ac), and to wrap (0x7f0b084a) directly above it.
   */
  public static final int wrap_content = 0x7f0b084b;

  /**
   * This last field holds the largest value, 0x7f0b084d. Since all values are distinct
   * compile-time constants, any of them can serve as a case label in one switch statement without
   * the compiler rejecting it for a duplicate label.
   */
  public static final int wrapped_composition_tag = 0x7f0b084d;

  /**
   * A private no-argument constructor means no code outside this class can create an instance.
   * Along with final on the class, this leaves the static fields as the only way to use it.
   */
  private R$id() {}
}
