/*
 * Defines a flat table of named int constants that identify resources, one public field per name,
 * each set from a hexadecimal literal whose upper 16 bits are 0x7f0a and whose lower 16 bits tell
 * the entries apart. No code runs here: the class is final, its only constructor is private and it
 * declares no methods, so callers only read its static fields. Each field is static final and
 * initialised with a literal, so each is a compile-time constant that the Java compiler copies
 * into any class that reads it. A changed value therefore reaches those classes only when they are
 * recompiled, and the same property lets these constants serve as switch case labels. The fields
 * share no mutable state and need no order of calls.
 */
package taxi.tap30.passenger.feature.profile;

/**
 * Resource IDs.
 */
public final class R$id {
  /**
   * The literal 0x7f0a0001 equals 2131361793 in decimal: 0x7f0a0000 is 127 × 16,777,216 plus 10 ×
   * 65,536, which is 2131361792, and the low half adds 1. The top byte 0x7f has its high bit
   * clear, so this value and each other one in the table is a positive int, and comparing or
   * sorting them as signed ints keeps the same order as comparing their hex digits.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * Names that begin with an uppercase letter come first in this table, ahead of accelerate, which
   * matches character-code order, where 'Z' is 90 and 'a' is 97. This entry is one above
   * BOTTOM_END, but the next constant, CropOverlayView, is three above this one, so no ID should
   * be computed by adding an offset to a neighbour.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * Field names are case-sensitive, so CropOverlayView here and cropImageView (0x7f0a01cd) further
   * down are separate constants with separate values; a reference must use the exact spelling and
   * case shown.
   */
  public static final int CropOverlayView = 0x7f0a0005;

  public static final int CropProgressBar = 0x7f0a0006;

  /**
   * DiscountListScreen (0x7f0a0007) and openDiscountListScreen (0x7f0a0448) are distinct values
   * although most of their names match; code that compares an incoming ID with one of them will
   * not match the other.
   */
  public static final int DiscountListScreen = 0x7f0a0007;

  public static final int ImageView_image = 0x7f0a0009;

  public static final int Loading_screen = 0x7f0a000a;

  public static final int NO_DEBUG = 0x7f0a000c;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 0x7f0a000f, 0x7f0a0010 and 0x7f0a0011, which are
   * 2131361807, 2131361808 and 2131361809; the step from 0x0f to 0x10 carries into the next hex
   * digit but is still an increase of exactly one.
   */
  public static final int SHOW_ALL = 0x7f0a000f;

  public static final int SHOW_PATH = 0x7f0a0010;

  public static final int SHOW_PROGRESS = 0x7f0a0011;

  /**
   * TOP_END minus BOTTOM_END is 0x16 − 0x01 = 0x15, or 21, and TOP_START minus BOTTOM_START is
   * 0x17 − 0x02, also 21. The equal gaps come from the entries placed between the pairs, so code
   * should name each constant directly rather than derive a TOP_ value from its BOTTOM_
   * counterpart.
   */
  public static final int TOP_END = 0x7f0a0016;

  public static final int TOP_START = 0x7f0a0017;

  /**
   * accelerate is the first lowercase name and holds 0x7f0a0020, which is 2131361824 (2131361792 +
   * 32).
   */
  public static final int accelerate = 0x7f0a0020;

  /**
   * accessibility_action_clickable_span (0x7f0a0021) comes before the accessibility_custom_action_
   * group because, after the shared "accessibility_" prefix, 'a' sorts before 'c'.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0021;

  /**
   * The 32 constants accessibility_custom_action_0 through _31 fill the range 0x7f0a0022 to
   * 0x7f0a0041 without a gap (0x41 − 0x22 = 31, plus one), but they are ordered by the text of the
   * suffix, not by its number: _0, _1, _10 to _19, _2, _20 and so on. So
   * accessibility_custom_action_0 + 2 gives 0x7f0a0024, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0022;

  public static final int accessibility_custom_action_1 = 0x7f0a0023;

  /**
   * After _1 (0x7f0a0023) the next value, 0x7f0a0024, belongs to _10, and _11 to _19 continue up
   * to 0x7f0a002d, because "10" sorts after "1" and before "2" when the suffixes are compared as
   * text.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0024;

  public static final int accessibility_custom_action_11 = 0x7f0a0025;

  public static final int accessibility_custom_action_12 = 0x7f0a0026;

  public static final int accessibility_custom_action_13 = 0x7f0a0027;

  public static final int accessibility_custom_action_14 = 0x7f0a0028;

  public static final int accessibility_custom_action_15 = 0x7f0a0029;

  public static final int accessibility_custom_action_16 = 0x7f0a002a;

  public static final int accessibility_custom_action_17 = 0x7f0a002b;

  public static final int accessibility_custom_action_18 = 0x7f0a002c;

  public static final int accessibility_custom_action_19 = 0x7f0a002d;

  /**
   * accessibility_custom_action_2 is 0x7f0a002e, twelve above _0 rather than two; mapping an index
   * n to its constant needs an explicit table or a switch over these names, not arithmetic on the
   * first value.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a002e;

  public static final int accessibility_custom_action_20 = 0x7f0a002f;

  public static final int accessibility_custom_action_21 = 0x7f0a0030;

  public static final int accessibility_custom_action_22 = 0x7f0a0031;

  public static final int accessibility_custom_action_23 = 0x7f0a0032;

  public static final int accessibility_custom_action_24 = 0x7f0a0033;

  public static final int accessibility_custom_action_25 = 0x7f0a0034;

  public static final int accessibility_custom_action_26 = 0x7f0a0035;

  public static final int accessibility_custom_action_27 = 0x7f0a0036;

  public static final int accessibility_custom_action_28 = 0x7f0a0037;

  public static final int accessibility_custom_action_29 = 0x7f0a0038;

  /**
   * _3 sits at 0x7f0a0039, directly after _29 (0x7f0a0038), and is followed by _30 and _31 at
   * 0x7f0a003a and 0x7f0a003b, before _4 resumes at 0x7f0a003c.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0039;

  public static final int accessibility_custom_action_30 = 0x7f0a003a;

  public static final int accessibility_custom_action_31 = 0x7f0a003b;

  public static final int accessibility_custom_action_4 = 0x7f0a003c;

  public static final int accessibility_custom_action_5 = 0x7f0a003d;

  public static final int accessibility_custom_action_6 = 0x7f0a003e;

  public static final int accessibility_custom_action_7 = 0x7f0a003f;

  public static final int accessibility_custom_action_8 = 0x7f0a0040;

  /**
   * _9 holds the highest value of the group, 0x7f0a0041 or 2131361857 (2131361792 + 65), even
   * though _31 has the largest suffix; code that takes the top of the range from the largest
   * suffix would get 0x7f0a003b instead.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0041;

  /**
   * The six values from action1_adaptive to action3_native alternate adaptive and native in steps
   * of one from 0x7f0a0043, so within this block actionN_adaptive is 0x7f0a0043 + 2 × (N − 1) and
   * its native partner is one higher; for N = 3 that gives 0x7f0a0047 and 0x7f0a0048, which match
   * the fields. They come before actionAppToAuth because the digit '1' (49) is below 'A' (65).
   */
  public static final int action1_adaptive = 0x7f0a0043;

  public static final int action1_native = 0x7f0a0044;

  public static final int action2_adaptive = 0x7f0a0045;

  public static final int action2_native = 0x7f0a0046;

  public static final int action3_adaptive = 0x7f0a0047;

  public static final int action3_native = 0x7f0a0048;

  /**
   * Names that continue "action" with an uppercase letter, from actionAppToAuth (0x7f0a0049) to
   * actionToRideRedesignPreviewPopToOrigin (0x7f0a0071), come before the "action_" names that
   * start at action_bar (0x7f0a0073), since uppercase letters (65 to 90) are below '_' (95).
   */
  public static final int actionAppToAuth = 0x7f0a0049;

  public static final int actionAuthToSplash = 0x7f0a004a;

  public static final int actionBnplScreen = 0x7f0a004b;

  public static final int actionNavigateToHome = 0x7f0a004f;

  public static final int actionOpenAddFavoriteScreen = 0x7f0a0050;

  public static final int actionOpenAppStoreRating = 0x7f0a0051;

  public static final int actionOpenComponentPreviewScreen = 0x7f0a0052;

  public static final int actionOpenDirectDebitHubScreen = 0x7f0a0053;

  public static final int actionOpenDirectDebitRegistrationScreen = 0x7f0a0054;

  public static final int actionOpenEditDestinationScreen = 0x7f0a0055;

  public static final int actionOpenFavoriteListFragment = 0x7f0a0056;

  public static final int actionOpenFavoriteScreen = 0x7f0a0057;

  public static final int actionOpenFindingDriver = 0x7f0a0058;

  public static final int actionOpenFindingDriverRedesign = 0x7f0a0059;

  public static final int actionOpenFullPageAnnouncementScreen = 0x7f0a005a;

  public static final int actionOpenHomeAsSingleTop = 0x7f0a005b;

  public static final int actionOpenHomeNew = 0x7f0a005c;

  public static final int actionOpenInboxMessageDetailsScreen = 0x7f0a005d;

  public static final int actionOpenInboxScreen = 0x7f0a005e;

  public static final int actionOpenLoyalty = 0x7f0a005f;

  public static final int actionOpenMenuScreen = 0x7f0a0060;

  public static final int actionOpenNpsFragment = 0x7f0a0061;

  public static final int actionOpenOnlySuperApp = 0x7f0a0062;

  public static final int actionOpenPriceLockScreen = 0x7f0a0063;

  public static final int actionOpenProfile = 0x7f0a0064;

  public static final int actionOpenRedesignedSafetyConfirmationScreen = 0x7f0a0065;

  public static final int actionOpenReferralPlanFragment = 0x7f0a0066;

  public static final int actionOpenReferralScreen = 0x7f0a0067;

  public static final int actionOpenRidePaymentScreen = 0x7f0a0068;

  public static final int actionOpenSafety = 0x7f0a0069;

  public static final int actionOpenSuperApp = 0x7f0a006a;

  /**
   * actionOpenSollafenScreensList (0x7f0a006b) follows actionOpenSuperApp (0x7f0a006a) even though
   * "So" would sort before "Su"; the values still rise by position, so finding a name here should
   * go by the name itself rather than by its expected alphabetical slot.
   */
  public static final int actionOpenSollafenScreensList = 0x7f0a006b;

  public static final int actionSettingsScreen = 0x7f0a006c;

  public static final int actionSplashToAuth = 0x7f0a006d;

  public static final int actionSplashToHome = 0x7f0a006e;

  public static final int actionSplashToSuperApp = 0x7f0a006f;

  public static final int actionToRidePreviewSettings = 0x7f0a0070;

  public static final int actionToRideRedesignPreviewPopToOrigin = 0x7f0a0071;

  /**
   * action_bar through action_bar_title run from 0x7f0a0073 to 0x7f0a0079 in steps of one; the
   * bare action_bar comes before its longer variants because a name sorts ahead of any longer name
   * it is a prefix of.
   */
  public static final int action_bar = 0x7f0a0073;

  public static final int action_bar_activity_content = 0x7f0a0074;

  public static final int action_bar_container = 0x7f0a0075;

  public static final int action_bar_root = 0x7f0a0076;

  public static final int action_bar_spinner = 0x7f0a0077;

  public static final int action_bar_subtitle = 0x7f0a0078;

  public static final int action_bar_title = 0x7f0a0079;

  public static final int action_container = 0x7f0a007a;

  public static final int action_context_bar = 0x7f0a007b;

  public static final int action_divider = 0x7f0a007c;

  /**
   * The seven action_global_ constants occupy 0x7f0a007d to 0x7f0a0083 without a gap (0x83 − 0x7d
   * = 6, plus one), ordered by the word after the prefix: add, guide, new destination, new origin,
   * package, safety, turn.
   */
  public static final int action_global_add_favorite = 0x7f0a007d;

  public static final int action_global_guide_screen_destination = 0x7f0a007e;

  public static final int action_global_new_destination_selection_view = 0x7f0a007f;

  public static final int action_global_new_origin_selection_view = 0x7f0a0080;

  public static final int action_global_package_detail_option_screen = 0x7f0a0081;

  public static final int action_global_safety_with_share_dialog = 0x7f0a0082;

  public static final int action_global_turn_gps_on = 0x7f0a0083;

  public static final int action_home_to_search = 0x7f0a0084;

  public static final int action_home_to_search_full_screen = 0x7f0a0085;

  public static final int action_image = 0x7f0a0086;

  public static final int action_in_ride_peyk_info_dialog = 0x7f0a0087;

  public static final int action_list = 0x7f0a0088;

  public static final int action_menu_divider = 0x7f0a0089;

  public static final int action_menu_presenter = 0x7f0a008a;

  public static final int action_mode_bar = 0x7f0a008b;

  public static final int action_mode_bar_stub = 0x7f0a008c;

  public static final int action_mode_close_button = 0x7f0a008d;

  public static final int action_open_blockFragment = 0x7f0a008e;

  public static final int action_peyk_add_favorite_dialog = 0x7f0a008f;

  /**
   * action_peyk_info_dialog (0x7f0a0090) and peyk_info_dialog (0x7f0a048c) are different values,
   * as are action_in_ride_peyk_info_dialog (0x7f0a0087) and in_ride_peyk_info_dialog (0x7f0a033f);
   * one cannot stand in for the other in an equality test or a switch case.
   */
  public static final int action_peyk_info_dialog = 0x7f0a0090;

  public static final int action_peyk_transition_dialog = 0x7f0a0091;

  public static final int action_ride_chat = 0x7f0a0092;

  public static final int action_ride_to_edit_map = 0x7f0a0093;

  public static final int action_ride_to_search = 0x7f0a0094;

  public static final int action_show_change_price_dialog = 0x7f0a0095;

  public static final int action_text = 0x7f0a0096;

  public static final int action_to_delivery_confirmation = 0x7f0a0097;

  public static final int action_to_ride_preview_redesign = 0x7f0a0098;

  /**
   * actions (0x7f0a0099) follows the last "action_" name, action_to_ride_preview_redesign
   * (0x7f0a0098), because 's' (115) sorts above '_' (95); actions_container follows at 0x7f0a009a
   * by the prefix rule.
   */
  public static final int actions = 0x7f0a0099;

  public static final int actions_container = 0x7f0a009a;

  public static final int activity_chooser_view_content = 0x7f0a009b;

  public static final int add = 0x7f0a009c;

  public static final int addFavoriteScreen = 0x7f0a009e;

  public static final int adjust_height = 0x7f0a00a0;

  public static final int adjust_width = 0x7f0a00a1;

  public static final int alertTitle = 0x7f0a00b1;

  public static final int aligned = 0x7f0a00b2;

  public static final int all_glyphs_rasterized_locally = 0x7f0a00b5;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a00ba;

  public static final int animateToEnd = 0x7f0a00bc;

  public static final int animateToStart = 0x7f0a00bd;

  public static final int app_name = 0x7f0a00c9;

  public static final int app_name_native = 0x7f0a00ca;

  public static final int app_store_rating = 0x7f0a00cb;

  public static final int arc = 0x7f0a00ce;

  public static final int asConfigured = 0x7f0a00d2;

  public static final int async = 0x7f0a00d3;

  public static final int authNavGraphFragment = 0x7f0a00d4;

  public static final int auto = 0x7f0a00d5;

  public static final int autoComplete = 0x7f0a00d6;

  public static final int autoCompleteToEnd = 0x7f0a00d7;

  public static final int autoCompleteToStart = 0x7f0a00d8;

  public static final int automatic = 0x7f0a00d9;

  public static final int barrier = 0x7f0a00dd;

  public static final int baseline = 0x7f0a00e0;

  /**
   * bigPictureFlipperContainer (0x7f0a00e4) comes before big_picture_container (0x7f0a00e5) since
   * 'P' (80) is below '_' (95); the two are separate fields one apart, and neither name can be
   * used for the other.
   */
  public static final int bigPictureFlipperContainer = 0x7f0a00e4;

  public static final int big_picture_container = 0x7f0a00e5;

  public static final int big_picture_image = 0x7f0a00e6;

  public static final int big_picture_viewflipper = 0x7f0a00e7;

  public static final int big_timer_duration = 0x7f0a00e8;

  public static final int blockFragment = 0x7f0a00e9;

  public static final int blocking = 0x7f0a00ea;

  public static final int bnplScreen = 0x7f0a00eb;

  public static final int bottom = 0x7f0a00ec;

  public static final int bounce = 0x7f0a00f1;

  public static final int bubleViewTooltip = 0x7f0a0104;

  public static final int buttonPanel = 0x7f0a0108;

  public static final int button_clear_default = 0x7f0a010d;

  public static final int button_dialog_negative = 0x7f0a0114;

  public static final int button_dialog_positive = 0x7f0a0115;

  public static final int bypass_btn = 0x7f0a012c;

  public static final int calligraphy_tag_id = 0x7f0a0130;

  public static final int cancel_button = 0x7f0a0137;

  public static final int cancellationNoticeFragment = 0x7f0a0138;

  public static final int cardView = 0x7f0a0139;

  public static final int cardViewInnerLayout = 0x7f0a013a;

  public static final int card_avatar = 0x7f0a013b;

  public static final int cardview_tutorialview = 0x7f0a013e;

  public static final int carousel_body_landscape = 0x7f0a013f;

  public static final int carousel_body_portrait = 0x7f0a0140;

  public static final int carousel_landscape_container = 0x7f0a0141;

  public static final int carousel_landscape_desc = 0x7f0a0142;

  public static final int carousel_landscape_image = 0x7f0a0143;

  /**
   * The carousel_portrait_ entries step by three per index: container, desc and image for index 0
   * are 0x7f0a0144 to 0x7f0a0146, index 1 starts at 0x7f0a0147 and index 2 at 0x7f0a014a, so
   * within this block the container for index k is 0x7f0a0144 + 3k, with desc and image one and
   * two above it.
   */
  public static final int carousel_portrait_0_container = 0x7f0a0144;

  public static final int carousel_portrait_0_desc = 0x7f0a0145;

  public static final int carousel_portrait_0_image = 0x7f0a0146;

  public static final int carousel_portrait_1_container = 0x7f0a0147;

  public static final int carousel_portrait_1_desc = 0x7f0a0148;

  public static final int carousel_portrait_1_image = 0x7f0a0149;

  public static final int carousel_portrait_2_container = 0x7f0a014a;

  public static final int carousel_portrait_2_desc = 0x7f0a014b;

  public static final int carousel_portrait_2_image = 0x7f0a014c;

  public static final int carousel_v1_body = 0x7f0a014d;

  public static final int carousel_v1_viewflipper = 0x7f0a014e;

  public static final int carousel_v1_viewflipper_container = 0x7f0a014f;

  public static final int center = 0x7f0a0153;

  public static final int centerCrop = 0x7f0a0154;

  public static final int centerIcon = 0x7f0a0155;

  public static final int centerInside = 0x7f0a0156;

  public static final int chain = 0x7f0a0159;

  public static final int change_price_dialog = 0x7f0a016b;

  /**
   * The fourteen chatMessage constants span 0x7f0a016c to 0x7f0a0179 without a gap (0x179 − 0x16c
   * = 13, plus one); chatMessageUnSeenImage and chatMessageUnSeenText come after chatMessageTitle
   * because 'U' (85) is above 'T' (84).
   */
  public static final int chatMessageImage = 0x7f0a016c;

  public static final int chatMessageRetryButton = 0x7f0a016d;

  public static final int chatMessageRetryImage = 0x7f0a016e;

  public static final int chatMessageSeenImage = 0x7f0a016f;

  public static final int chatMessageSeenText = 0x7f0a0170;

  public static final int chatMessageSendButton = 0x7f0a0171;

  public static final int chatMessageSubmitLayout = 0x7f0a0172;

  public static final int chatMessageTextBackground = 0x7f0a0173;

  public static final int chatMessageTextEdit = 0x7f0a0174;

  public static final int chatMessageTextInputLayout = 0x7f0a0175;

  public static final int chatMessageTime = 0x7f0a0176;

  public static final int chatMessageTitle = 0x7f0a0177;

  public static final int chatMessageUnSeenImage = 0x7f0a0178;

  public static final int chatMessageUnSeenText = 0x7f0a0179;

  public static final int checkbox = 0x7f0a017c;

  public static final int checked = 0x7f0a017e;

  public static final int chronometer = 0x7f0a017f;

  public static final int circleTooltipContent = 0x7f0a0180;

  public static final int circleTooltipDescriptionText = 0x7f0a0181;

  public static final int circleTooltipTitleText = 0x7f0a0182;

  public static final int circle_center = 0x7f0a0183;

  public static final int circular = 0x7f0a0184;

  public static final int clarity_fragment_tag = 0x7f0a0188;

  public static final int clarity_tag = 0x7f0a0189;

  public static final int clear_text = 0x7f0a018b;

  public static final int clockwise = 0x7f0a018e;

  public static final int closeIcon = 0x7f0a0190;

  public static final int coil3_request_manager = 0x7f0a0192;

  public static final int collapsed_half_view_flipper = 0x7f0a0195;

  public static final int collapsed_view_flipper = 0x7f0a0196;

  public static final int color = 0x7f0a0197;

  public static final int componentPreviewScreen = 0x7f0a0199;

  public static final int compose_prefetch_scheduler = 0x7f0a019c;

  public static final int compose_view_saveable_id_tag = 0x7f0a019d;

  public static final int compress = 0x7f0a019e;

  public static final int confirmDigitEditText = 0x7f0a01b2;

  public static final int confirm_button = 0x7f0a01b3;

  public static final int consume_window_insets_tag = 0x7f0a01bd;

  public static final int container = 0x7f0a01be;

  public static final int content = 0x7f0a01bf;

  public static final int contentPanel = 0x7f0a01c0;

  public static final int contiguous = 0x7f0a01c1;

  public static final int coordinator = 0x7f0a01c3;

  public static final int cos = 0x7f0a01c5;

  public static final int counterclockwise = 0x7f0a01c8;

  public static final int course = 0x7f0a01c9;

  /**
   * cropImageView (0x7f0a01cd) comes before the six crop_image_menu_ constants (0x7f0a01ce to
   * 0x7f0a01d3), and cropimageview_uploadprofilepicture (0x7f0a01d4) follows them, because 'I'
   * (73) is below '_' (95), which is below 'i' (105). All three spellings are distinct fields.
   */
  public static final int cropImageView = 0x7f0a01cd;

  public static final int crop_image_menu_crop = 0x7f0a01ce;

  public static final int crop_image_menu_flip = 0x7f0a01cf;

  public static final int crop_image_menu_flip_horizontally = 0x7f0a01d0;

  public static final int crop_image_menu_flip_vertically = 0x7f0a01d1;

  public static final int crop_image_menu_rotate_left = 0x7f0a01d2;

  public static final int crop_image_menu_rotate_right = 0x7f0a01d3;

  public static final int cropimageview_uploadprofilepicture = 0x7f0a01d4;

  public static final int custom = 0x7f0a01dd;

  public static final int customPanel = 0x7f0a01de;

  public static final int custom_base_container = 0x7f0a01df;

  public static final int custom_container = 0x7f0a01e0;

  public static final int custom_head_container = 0x7f0a01e1;

  public static final int custom_icon = 0x7f0a01e2;

  public static final int custom_message = 0x7f0a01e4;

  public static final int custom_message_native = 0x7f0a01e5;

  public static final int custom_notification_time = 0x7f0a01e6;

  public static final int custom_notification_time_native = 0x7f0a01e7;

  public static final int custom_small_head_container = 0x7f0a01e9;

  public static final int custom_summary = 0x7f0a01ea;

  public static final int custom_summary_native = 0x7f0a01eb;

  public static final int custom_title = 0x7f0a01ec;

  public static final int custom_title_native = 0x7f0a01ed;

  public static final int cut = 0x7f0a01ee;

  public static final int dark = 0x7f0a01f4;

  public static final int date_picker_actions = 0x7f0a01f5;

  public static final int decelerate = 0x7f0a01f7;

  public static final int decelerateAndComplete = 0x7f0a01f8;

  public static final int decor_content_parent = 0x7f0a01f9;

  public static final int default_activity_button = 0x7f0a01fa;

  public static final int default_viewport = 0x7f0a01fb;

  public static final int delivery_confirmation_screen = 0x7f0a0204;

  public static final int deltaRelative = 0x7f0a0205;

  public static final int description = 0x7f0a0207;

  public static final int design_bottom_sheet = 0x7f0a020b;

  public static final int design_menu_item_action_area = 0x7f0a020c;

  public static final int design_menu_item_action_area_stub = 0x7f0a020d;

  public static final int design_menu_item_text = 0x7f0a020e;

  public static final int design_navigation_view = 0x7f0a020f;

  public static final int dialog_button = 0x7f0a021b;

  /**
   * jalsaVik (0x7f0a021f) sits between dialog_button (0x7f0a021b) and directDebitRegistration
   * (0x7f0a0220), out of spelling order, while its value still fits the rising sequence; someone
   * scanning the names alphabetically will not find it under j.
   */
  public static final int jalsaVik = 0x7f0a021f;

  public static final int directDebitRegistration = 0x7f0a0220;

  /**
   * disabled_plate_Plate_image_view keeps an uppercase P in mid-name, which places it first among
   * the disabled_plate_ names at 0x7f0a0234, because 'P' (80) is below the 'f', 'l' and 's' that
   * begin the other suffixes.
   */
  public static final int disabled_plate_Plate_image_view = 0x7f0a0234;

  public static final int disabled_plate_first_part = 0x7f0a0235;

  public static final int disabled_plate_letter_part = 0x7f0a0236;

  public static final int disabled_plate_second_part = 0x7f0a0237;

  public static final int disjoint = 0x7f0a023d;

  public static final int downwards = 0x7f0a0243;

  /**
   * The six drag constants take 0x7f0a0246 to 0x7f0a024b in the order of the word after "drag":
   * Down, End, Left, Right, Start, Up, so dragUp is dragDown + 5 only because of that spelling
   * order.
   */
  public static final int dragDown = 0x7f0a0246;

  public static final int dragEnd = 0x7f0a0247;

  public static final int dragLeft = 0x7f0a0248;

  public static final int dragRight = 0x7f0a0249;

  public static final int dragStart = 0x7f0a024a;

  public static final int dragUp = 0x7f0a024b;

  public static final int driver_plate_layout = 0x7f0a024e;

  public static final int drop = 0x7f0a024f;

  public static final int dropdown_menu = 0x7f0a0250;

  public static final int dynamic = 0x7f0a0252;

  /**
   * easeIn, easeInOut and easeOut are 0x7f0a0256, 0x7f0a0257 and 0x7f0a0258; a name sorts before
   * any longer name it is a prefix of, so easeIn precedes easeInOut, and 'I' (73) below 'O' (79)
   * puts both ahead of easeOut.
   */
  public static final int easeIn = 0x7f0a0256;

  public static final int easeInOut = 0x7f0a0257;

  public static final int easeOut = 0x7f0a0258;

  public static final int edit_query = 0x7f0a026d;

  public static final int edit_ride_destination_screen = 0x7f0a026e;

  public static final int edit_rules_btn = 0x7f0a026f;

  public static final int edit_text_id = 0x7f0a0270;

  public static final int elastic = 0x7f0a0278;

  public static final int end = 0x7f0a027d;

  public static final int endToStart = 0x7f0a0280;

  public static final int errorsnackbar_imageview_error = 0x7f0a0284;

  public static final int errorsnackbar_textview_error = 0x7f0a0285;

  public static final int expand_activities_button = 0x7f0a028c;

  public static final int expanded_image_container = 0x7f0a028d;

  public static final int expanded_menu = 0x7f0a028e;

  public static final int fade = 0x7f0a028f;

  public static final int favorite = 0x7f0a0293;

  public static final int favoriteListFragment = 0x7f0a0299;

  public static final int favoriteScreen = 0x7f0a029c;

  public static final int favorite_map_screen = 0x7f0a02a2;

  public static final int fill = 0x7f0a02aa;

  public static final int fill_parent = 0x7f0a02ac;

  public static final int filled = 0x7f0a02ae;

  public static final int findingDriverRedesignScreen = 0x7f0a02b7;

  public static final int findingDriverScreen = 0x7f0a02b8;

  public static final int fitCenter = 0x7f0a02ba;

  public static final int fixed = 0x7f0a02bf;

  public static final int flip = 0x7f0a02c0;

  public static final int flipped_y = 0x7f0a02c1;

  public static final int floating = 0x7f0a02c2;

  public static final int forever = 0x7f0a02c3;

  public static final int fragment_container_view_tag = 0x7f0a02c5;

  public static final int frameView = 0x7f0a02c7;

  public static final int full_page_announcement = 0x7f0a02d3;

  public static final int ghost_view = 0x7f0a02d7;

  public static final int ghost_view_holder = 0x7f0a02d8;

  public static final int gif_image = 0x7f0a02d9;

  public static final int glide_custom_view_target_tag = 0x7f0a02da;

  public static final int gone = 0x7f0a02db;

  public static final int group_divider = 0x7f0a02e0;

  public static final int guide_screen_destination = 0x7f0a02e9;

  public static final int guideline = 0x7f0a02ea;

  public static final int hardware = 0x7f0a02f1;

  public static final int header_title = 0x7f0a02f2;

  public static final int heading = 0x7f0a02f3;

  public static final int height_only = 0x7f0a02f4;

  public static final int hidden = 0x7f0a02f5;

  public static final int hide_graphics_layer_in_inspector_tag = 0x7f0a02f6;

  public static final int hide_ime_id = 0x7f0a02f7;

  public static final int hide_in_inspector_tag = 0x7f0a02f8;

  public static final int home = 0x7f0a02fa;

  public static final int home_view = 0x7f0a0302;

  public static final int honorRequest = 0x7f0a0303;

  public static final int horizontal = 0x7f0a0304;

  public static final int horizontal_and_vertical = 0x7f0a0305;

  /**
   * hr_min_delimiter (0x7f0a0307) and min_sec_delimiter (0x7f0a03ef) are far apart despite their
   * similar names, because position follows the leading letters; the same holds for we_hr_1 and
   * we_min_1 near the end of the table.
   */
  public static final int hr_min_delimiter = 0x7f0a0307;

  public static final int hybrid = 0x7f0a0308;

  public static final int icon = 0x7f0a0309;

  public static final int icon_group = 0x7f0a030b;

  public static final int icon_only = 0x7f0a030c;

  public static final int ideographs_rasterized_locally = 0x7f0a030d;

  public static final int ignore = 0x7f0a030f;

  public static final int ignoreRequest = 0x7f0a0310;

  public static final int image = 0x7f0a0311;

  public static final int image_avatar = 0x7f0a0315;

  public static final int imageview_fancytoolbar_close = 0x7f0a0321;

  public static final int imageview_tutorialview = 0x7f0a032f;

  public static final int imageview_tutorialview_bottom = 0x7f0a0330;

  public static final int imageview_tutorialview_close = 0x7f0a0331;

  public static final int imageview_tutorialview_startbottom = 0x7f0a0332;

  public static final int imageview_tutorialview_top = 0x7f0a0333;

  public static final int inRideScreen = 0x7f0a033c;

  public static final int in_ride_peyk_info_dialog = 0x7f0a033f;

  public static final int inboxDetailsScreen = 0x7f0a0340;

  public static final int inboxScreen = 0x7f0a0341;

  public static final int inboxToDetails = 0x7f0a0342;

  public static final int info = 0x7f0a0345;

  public static final int inspection_slot_table_set = 0x7f0a034b;

  public static final int invisible = 0x7f0a034c;

  public static final int inward = 0x7f0a034d;

  public static final int italic = 0x7f0a0350;

  public static final int item_touch_helper_previous_elevation = 0x7f0a035f;

  public static final int jumpToEnd = 0x7f0a0361;

  public static final int jumpToStart = 0x7f0a0362;

  public static final int labelImageView = 0x7f0a0364;

  public static final int labelLeft = 0x7f0a0365;

  public static final int labelRight = 0x7f0a0366;

  public static final int labeled = 0x7f0a0368;

  public static final int large_icon = 0x7f0a036a;

  public static final int layout = 0x7f0a036b;

  public static final int layout_loadablebutton = 0x7f0a0373;

  public static final int layout_tutorialview_root = 0x7f0a0385;

  public static final int left = 0x7f0a0387;

  public static final int leftToRight = 0x7f0a0388;

  public static final int lefttwards = 0x7f0a038a;

  public static final int light = 0x7f0a038c;

  /**
   * line1 (0x7f0a038d) and line3 (0x7f0a038e) are consecutive values, so a digit in a name says
   * nothing about the value's offset; line3 is line1 + 1, not line1 + 2.
   */
  public static final int line1 = 0x7f0a038d;

  public static final int line3 = 0x7f0a038e;

  public static final int linear = 0x7f0a038f;

  public static final int linearLayout = 0x7f0a0390;

  public static final int listMode = 0x7f0a0396;

  public static final int list_item = 0x7f0a0397;

  public static final int localMessageCard = 0x7f0a0399;

  public static final int location_puck_2_d = 0x7f0a039b;

  public static final int location_puck_3_d = 0x7f0a039c;

  public static final int lottie_layer_name = 0x7f0a039d;

  public static final int loyaltyNavGraphFragment = 0x7f0a03a2;

  public static final int mapBoxXViewOverlay = 0x7f0a03b0;

  /**
   * mapContainer (0x7f0a03b1) and map_container (0x7f0a03ba) differ only in case and an underscore
   * yet are separate constants nine apart, so a value stored under one will not match a lookup
   * made with the other.
   */
  public static final int mapContainer = 0x7f0a03b1;

  public static final int mapPulseWhileShownListener = 0x7f0a03b3;

  public static final int mapTooltipTextView = 0x7f0a03b4;

  public static final int mapTouchInterceptor = 0x7f0a03b5;

  public static final int mapView = 0x7f0a03b6;

  public static final int map_container = 0x7f0a03ba;

  public static final int map_overlay = 0x7f0a03bb;

  public static final int masked = 0x7f0a03c0;

  public static final int match_parent = 0x7f0a03c2;

  public static final int matched_requests_recyclerview = 0x7f0a03c3;

  public static final int matched_results_recyclerview = 0x7f0a03c4;

  public static final int material_clock_display = 0x7f0a03c5;

  public static final int material_clock_face = 0x7f0a03c7;

  public static final int material_clock_hand = 0x7f0a03c8;

  public static final int material_clock_period_am_button = 0x7f0a03ca;

  public static final int material_clock_period_pm_button = 0x7f0a03cb;

  public static final int material_clock_period_toggle = 0x7f0a03cc;

  public static final int material_hour_text_input = 0x7f0a03cd;

  public static final int material_hour_tv = 0x7f0a03ce;

  public static final int material_label = 0x7f0a03cf;

  public static final int material_minute_text_input = 0x7f0a03d0;

  public static final int material_minute_tv = 0x7f0a03d1;

  public static final int material_textinput_timepicker = 0x7f0a03d2;

  public static final int material_timepicker_cancel_button = 0x7f0a03d3;

  public static final int material_timepicker_container = 0x7f0a03d4;

  public static final int material_timepicker_mode_button = 0x7f0a03d5;

  public static final int material_timepicker_ok_button = 0x7f0a03d6;

  public static final int material_timepicker_view = 0x7f0a03d7;

  public static final int material_value_index = 0x7f0a03d8;

  public static final int menuScreen = 0x7f0a03e9;

  public static final int message = 0x7f0a03eb;

  public static final int message_layout = 0x7f0a03ed;

  public static final int middle = 0x7f0a03ee;

  public static final int min_sec_delimiter = 0x7f0a03ef;

  public static final int mini = 0x7f0a03f0;

  public static final int midera_activity_root = 0x7f0a03f1;

  /**
   * midera_activity_root to midera_result_view (0x7f0a03f1 to 0x7f0a03f3) follow mini (0x7f0a03f0)
   * although "mid" would sort before "min"; their values continue upward from mini's, one step
   * each.
   */
  public static final int midera_enabled = 0x7f0a03f2;

  public static final int midera_result_view = 0x7f0a03f3;

  public static final int mockpielist = 0x7f0a03f4;

  public static final int month_grid = 0x7f0a03f5;

  public static final int month_navigation_bar = 0x7f0a03f6;

  public static final int month_navigation_fragment_toggle = 0x7f0a03f7;

  public static final int month_navigation_next = 0x7f0a03f8;

  public static final int month_navigation_previous = 0x7f0a03f9;

  public static final int month_title = 0x7f0a03fa;

  public static final int motion_base = 0x7f0a03fb;

  /**
   * The 23 mtrl_ constants run unbroken from 0x7f0a03fc to 0x7f0a0412 (0x412 − 0x3fc = 22, plus
   * one), ordered by the text after the prefix, so mtrl_calendar_ names come before mtrl_card_
   * because 'l' (108) is above 'r'… no, below 'r' (114).
   */
  public static final int mtrl_anchor_parent = 0x7f0a03fc;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03fd;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03fe;

  public static final int mtrl_calendar_frame = 0x7f0a03ff;

  public static final int mtrl_calendar_main_pane = 0x7f0a0400;

  public static final int mtrl_calendar_months = 0x7f0a0401;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0402;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0403;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0404;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0405;

  public static final int mtrl_child_content_container = 0x7f0a0406;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0407;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0408;

  public static final int mtrl_picker_fullscreen = 0x7f0a0409;

  public static final int mtrl_picker_header = 0x7f0a040a;

  public static final int mtrl_picker_header_selection_text = 0x7f0a040b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a040c;

  public static final int mtrl_picker_header_toggle = 0x7f0a040d;

  public static final int mtrl_picker_text_input_date = 0x7f0a040e;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a040f;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0410;

  public static final int mtrl_picker_title_text = 0x7f0a0411;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0412;

  public static final int multiply = 0x7f0a0413;

  public static final int myLocationCard = 0x7f0a0414;

  public static final int myLocationComponentFloatingActionButton = 0x7f0a0415;

  public static final int myLocationComponentProgressBar = 0x7f0a0416;

  public static final int nav_controller_view_tag = 0x7f0a0417;

  public static final int nav_host_fragment_container = 0x7f0a0419;

  public static final int navigation = 0x7f0a041a;

  /**
   * The six navigation_bar_item_ constants take 0x7f0a041e to 0x7f0a0423 in spelling order of
   * their suffixes, so navigation_bar_item_small_label_view, the last, is the first plus 5.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a041e;

  public static final int navigation_bar_item_icon_container = 0x7f0a041f;

  public static final int navigation_bar_item_icon_view = 0x7f0a0420;

  public static final int navigation_bar_item_labels_group = 0x7f0a0421;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0422;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0423;

  public static final int navigation_header_container = 0x7f0a0424;

  public static final int new_origin_selection_view = 0x7f0a0429;

  public static final int next = 0x7f0a042a;

  public static final int no_glyphs_rasterized_locally = 0x7f0a042d;

  public static final int no_requests_layout = 0x7f0a0432;

  public static final int none = 0x7f0a0433;

  public static final int normal = 0x7f0a0434;

  public static final int notification_background = 0x7f0a043b;

  public static final int notification_main_column = 0x7f0a043c;

  public static final int notification_main_column_container = 0x7f0a043d;

  public static final int npsFragment = 0x7f0a043e;

  public static final int off = 0x7f0a0440;

  public static final int official_price = 0x7f0a0442;

  public static final int on = 0x7f0a0443;

  public static final int onTouch = 0x7f0a0445;

  /**
   * The twelve names from openCancellationNoticeFragment to openUrgentRidePriceDialog fill
   * 0x7f0a0446 to 0x7f0a0451 with no gap (0x451 − 0x446 = 11, plus one); openRideRequestScreen
   * (0x7f0a044b) precedes openRideRequestScreenWithoutPopUp (0x7f0a044c) because it is a prefix of
   * it.
   */
  public static final int openCancellationNoticeFragment = 0x7f0a0446;

  public static final int openCoreServiceLoadingScreen = 0x7f0a0447;

  public static final int openDiscountListScreen = 0x7f0a0448;

  public static final int openInRideScreen = 0x7f0a0449;

  public static final int openRedesignedRideHistoryFragment = 0x7f0a044a;

  public static final int openRideRequestScreen = 0x7f0a044b;

  public static final int openRideRequestScreenWithoutPopUp = 0x7f0a044c;

  public static final int openSafetyChatScreen = 0x7f0a044d;

  public static final int openSafetyChatUnreadMessagePopup = 0x7f0a044e;

  public static final int openSmartCommuteScreen = 0x7f0a044f;

  public static final int openTicketMainScreen = 0x7f0a0450;

  public static final int openUrgentRidePriceDialog = 0x7f0a0451;

  public static final int origin_suggestion_tooltip_icon = 0x7f0a0469;

  public static final int origin_suggestion_tooltip_text = 0x7f0a046a;

  public static final int outline = 0x7f0a046b;

  public static final int outward = 0x7f0a046c;

  public static final int oval = 0x7f0a046d;

  public static final int package_detail_option_screen = 0x7f0a0471;

  public static final int packed = 0x7f0a0472;

  public static final int parallax = 0x7f0a0473;

  public static final int parent = 0x7f0a0474;

  public static final int parentPanel = 0x7f0a0475;

  public static final int parentRelative = 0x7f0a0476;

  public static final int parent_matrix = 0x7f0a0477;

  public static final int password_toggle = 0x7f0a0480;

  public static final int path = 0x7f0a0481;

  public static final int pathRelative = 0x7f0a0482;

  public static final int percent = 0x7f0a0488;

  public static final int peyk_add_favorite_dialog = 0x7f0a048a;

  public static final int peyk_info_dialog = 0x7f0a048c;

  public static final int peyk_transition_dialog = 0x7f0a048d;

  public static final int pickDestination = 0x7f0a048e;

  public static final int pickOrigin = 0x7f0a0491;

  public static final int pin = 0x7f0a0492;

  public static final int pinBottomIcon = 0x7f0a0493;

  public static final int pinIcon = 0x7f0a0494;

  public static final int pinText = 0x7f0a0495;

  public static final int pin_animation_group = 0x7f0a0496;

  public static final int pin_hint = 0x7f0a0498;

  public static final int pin_hint_bottom = 0x7f0a0499;

  public static final int pin_image_view = 0x7f0a049a;

  public static final int pin_image_view_bottom_shadow = 0x7f0a049b;

  public static final int pin_location_view = 0x7f0a049c;

  public static final int pin_shadow_center_view = 0x7f0a049d;

  /**
   * plateCityPart, plateFirstPart and plateSecondPart hold 0x7f0a049e, 0x7f0a04a2 and 0x7f0a04a8,
   * gaps of 4 and 6, so none of the three can be reached from another by a fixed step.
   */
  public static final int plateCityPart = 0x7f0a049e;

  public static final int plateFirstPart = 0x7f0a04a2;

  public static final int plateSecondPart = 0x7f0a04a8;

  public static final int position = 0x7f0a04ac;

  public static final int postLayout = 0x7f0a04ad;

  public static final int prev = 0x7f0a04ba;

  public static final int priceLockFragment = 0x7f0a04bd;

  public static final int primaryButtonLoadingProgressBar = 0x7f0a04be;

  public static final int primaryButtonMaterialButton = 0x7f0a04bf;

  public static final int profileScreen = 0x7f0a04c6;

  public static final int progress_circular = 0x7f0a04c9;

  public static final int progress_horizontal = 0x7f0a04ca;

  public static final int progressbar_loadablebutton = 0x7f0a04d0;

  public static final int progressbar_progressdialog = 0x7f0a04d2;

  public static final int pureComposeFragment = 0x7f0a04d7;

  public static final int push_action_margin_view = 0x7f0a04d9;

  public static final int push_base_container = 0x7f0a04da;

  public static final int push_base_margin_view = 0x7f0a04db;

  public static final int push_content_container = 0x7f0a04dc;

  public static final int push_details_container = 0x7f0a04dd;

  public static final int radio = 0x7f0a04f3;

  public static final int rating_v1_body = 0x7f0a04f5;

  public static final int rating_v1_frame = 0x7f0a04f6;

  public static final int rating_v1_icon = 0x7f0a04f7;

  public static final int rating_v1_image = 0x7f0a04f8;

  public static final int rating_v1_message = 0x7f0a04f9;

  /**
   * rating_v1_star1 is 0x7f0a04fa and the next value, 0x7f0a04fb, is star10; star2 to star9 then
   * run from 0x7f0a04fc to 0x7f0a0503. For n from 2 to 9 the constant equals star1 + n, so code
   * computing star n as star1 + (n − 1) gets star10 for n = 2 and the previous star from n = 3 on.
   */
  public static final int rating_v1_star1 = 0x7f0a04fa;

  public static final int rating_v1_star10 = 0x7f0a04fb;

  public static final int rating_v1_star2 = 0x7f0a04fc;

  public static final int rating_v1_star3 = 0x7f0a04fd;

  public static final int rating_v1_star4 = 0x7f0a04fe;

  public static final int rating_v1_star5 = 0x7f0a04ff;

  public static final int rating_v1_star6 = 0x7f0a0500;

  public static final int rating_v1_star7 = 0x7f0a0501;

  public static final int rating_v1_star8 = 0x7f0a0502;

  public static final int rating_v1_star9 = 0x7f0a0503;

  /**
   * rating_v1_star_body (0x7f0a0504) follows star9 because '_' (95) is above the digits '0' to '9'
   * (48 to 57), and rating_v1_submit (0x7f0a0505) follows it since 's' (115) outranks every digit.
   */
  public static final int rating_v1_star_body = 0x7f0a0504;

  public static final int rating_v1_submit = 0x7f0a0505;

  public static final int rating_v1_submit_margin = 0x7f0a0506;

  public static final int rating_v1_submit_native = 0x7f0a0507;

  public static final int rating_v1_title = 0x7f0a0508;

  public static final int rating_viewflipper = 0x7f0a0509;

  public static final int rectangle = 0x7f0a050b;

  public static final int rectangles = 0x7f0a050c;

  public static final int redesignedRideHistoryFragment = 0x7f0a0511;

  public static final int referral_plan_fragment = 0x7f0a0516;

  public static final int referral_screen = 0x7f0a0517;

  public static final int remoteMessageCard = 0x7f0a0521;

  public static final int report_drawn = 0x7f0a0522;

  public static final int request_is_default = 0x7f0a0524;

  public static final int restart = 0x7f0a0526;

  public static final int retryButtonContainer = 0x7f0a0528;

  public static final int retryImage = 0x7f0a0529;

  public static final int reverse = 0x7f0a052b;

  public static final int reverseSawtooth = 0x7f0a052c;

  public static final int rideChatScreen = 0x7f0a052d;

  /**
   * torvoVelFragment holds 0x7f0a0537, or 2131363127 (2131361792 + 1335), and sits between
   * rideChatScreen (0x7f0a052d) and ridePreviewSettings (0x7f0a057e) in both position and value,
   * though not in spelling order.
   */
  public static final int torvoVelFragment = 0x7f0a0537;

  public static final int ridePreviewSettings = 0x7f0a057e;

  public static final int rideRequestScreen = 0x7f0a0592;

  public static final int ride_edit_destination_map_page = 0x7f0a0595;

  public static final int ride_preview_redesign_view = 0x7f0a0599;

  public static final int ride_request_nav_graph = 0x7f0a059a;

  public static final int right = 0x7f0a059b;

  public static final int rightToLeft = 0x7f0a059c;

  public static final int right_icon = 0x7f0a059e;

  public static final int right_side = 0x7f0a059f;

  public static final int rightwards = 0x7f0a05a0;

  public static final int root_layout = 0x7f0a05a6;

  public static final int rounded = 0x7f0a05a7;

  public static final int row_index_key = 0x7f0a05a9;

  public static final int rule_enabled_toggle = 0x7f0a05ab;

  public static final int rules_list_recyclerview = 0x7f0a05ac;

  public static final int safetyChat = 0x7f0a05b1;

  public static final int safetyChatUnreadMessagePopup = 0x7f0a05b2;

  public static final int safetyOnboarding = 0x7f0a05be;

  public static final int safetySettingScreen = 0x7f0a05cc;

  /**
   * safety_With_share_dialog keeps an uppercase W, which puts it at 0x7f0a05d9, ahead of
   * safety_confirmation_screen (0x7f0a05da), since 'W' (87) is below 'c' (99);
   * action_global_safety_with_share_dialog, with a lowercase w, is a different field at
   * 0x7f0a0082.
   */
  public static final int safety_With_share_dialog = 0x7f0a05d9;

  public static final int safety_confirmation_screen = 0x7f0a05da;

  public static final int satellite = 0x7f0a05db;

  public static final int save_non_transition_alpha = 0x7f0a05dc;

  public static final int save_overlay_view = 0x7f0a05dd;

  public static final int sawtooth = 0x7f0a05de;

  public static final int scale = 0x7f0a05e0;

  public static final int scale_down = 0x7f0a05e1;

  public static final int screen = 0x7f0a05e4;

  public static final int scrollIndicatorDown = 0x7f0a05e6;

  public static final int scrollIndicatorUp = 0x7f0a05e7;

  public static final int scrollView = 0x7f0a05e8;

  public static final int scrollable = 0x7f0a05e9;

  public static final int search_badge = 0x7f0a0612;

  public static final int search_bar = 0x7f0a0613;

  public static final int search_button = 0x7f0a0614;

  public static final int search_close_btn = 0x7f0a0616;

  public static final int search_edit_frame = 0x7f0a0617;

  public static final int search_go_btn = 0x7f0a0618;

  public static final int search_mag_icon = 0x7f0a0619;

  public static final int search_page = 0x7f0a061a;

  public static final int search_page_full_screen = 0x7f0a061b;

  public static final int search_plate = 0x7f0a061c;

  public static final int search_src_text = 0x7f0a061d;

  public static final int search_voice_btn = 0x7f0a061e;

  public static final int secondaryButtonLoadingProgressBar = 0x7f0a0620;

  public static final int secondaryButtonMaterialButton = 0x7f0a0621;

  public static final int selectOriginBack = 0x7f0a0624;

  public static final int select_dialog_listview = 0x7f0a0629;

  public static final int select_new_destination_view = 0x7f0a062e;

  public static final int select_origin_pre_ride_view = 0x7f0a0630;

  public static final int selected = 0x7f0a0634;

  public static final int selection_type = 0x7f0a0636;

  /**
   * The eleven sentry_dialog_user_feedback_ constants occupy 0x7f0a0637 to 0x7f0a0641 without a
   * gap. The edt_ and txt_ sets each hold description, email and name in that order, and layout,
   * logo and title sit between them, so within this block each txt_ constant is its edt_ partner
   * plus 6, for example 0x7f0a0639 + 6 = 0x7f0a063f.
   */
  public static final int sentry_dialog_user_feedback_btn_cancel = 0x7f0a0637;

  public static final int sentry_dialog_user_feedback_btn_send = 0x7f0a0638;

  public static final int sentry_dialog_user_feedback_edt_description = 0x7f0a0639;

  public static final int sentry_dialog_user_feedback_edt_email = 0x7f0a063a;

  public static final int sentry_dialog_user_feedback_edt_name = 0x7f0a063b;

  public static final int sentry_dialog_user_feedback_layout = 0x7f0a063c;

  public static final int sentry_dialog_user_feedback_logo = 0x7f0a063d;

  public static final int sentry_dialog_user_feedback_title = 0x7f0a063e;

  public static final int sentry_dialog_user_feedback_txt_description = 0x7f0a063f;

  public static final int sentry_dialog_user_feedback_txt_email = 0x7f0a0640;

  public static final int sentry_dialog_user_feedback_txt_name = 0x7f0a0641;

  public static final int sentry_privacy = 0x7f0a0642;

  public static final int settings_screen = 0x7f0a064b;

  public static final int shared = 0x7f0a0650;

  public static final int shortcut = 0x7f0a0659;

  public static final int shortcuts = 0x7f0a065a;

  public static final int sin = 0x7f0a065e;

  public static final int slide = 0x7f0a0661;

  public static final int sliding_pane_detail_container = 0x7f0a0662;

  public static final int sliding_pane_layout = 0x7f0a0663;

  public static final int small_icon = 0x7f0a0664;

  public static final int smartCommuteScreen = 0x7f0a0665;

  public static final int snackbar_action = 0x7f0a0689;

  public static final int snackbar_text = 0x7f0a068a;

  public static final int software = 0x7f0a068d;

  public static final int spacer = 0x7f0a0692;

  public static final int special_effects_controller_view_tag = 0x7f0a0693;

  public static final int splashNavGraphFragment = 0x7f0a0699;

  public static final int spline = 0x7f0a069d;

  public static final int split_action_bar = 0x7f0a069e;

  public static final int spread = 0x7f0a069f;

  public static final int spread_inside = 0x7f0a06a0;

  public static final int square = 0x7f0a06a2;

  public static final int src_atop = 0x7f0a06a3;

  public static final int src_in = 0x7f0a06a4;

  public static final int src_over = 0x7f0a06a5;

  public static final int standard = 0x7f0a06a6;

  public static final int start = 0x7f0a06a7;

  public static final int startHorizontal = 0x7f0a06a8;

  public static final int startToEnd = 0x7f0a06aa;

  public static final int startVertical = 0x7f0a06ab;

  public static final int staticLayout = 0x7f0a06ac;

  public static final int staticPostLayout = 0x7f0a06ad;

  public static final int stop = 0x7f0a06b0;

  public static final int stretch = 0x7f0a06b1;

  public static final int submenuarrow = 0x7f0a06b6;

  public static final int submit_area = 0x7f0a06b8;

  public static final int suggestedReplyButton = 0x7f0a06b9;

  public static final int suggestedReplyTitle = 0x7f0a06ba;

  public static final int superAppFragment = 0x7f0a06bb;

  public static final int super_app_to_safety_onboarding = 0x7f0a06bc;

  public static final int surface_view = 0x7f0a06be;

  public static final int swap = 0x7f0a06d6;

  public static final int tabMode = 0x7f0a06d7;

  /**
   * The thirteen tag_ constants fill 0x7f0a06dc to 0x7f0a06e8 without a gap (0x6e8 − 0x6dc = 12,
   * plus one); tag_on_receive_content_listener precedes tag_on_receive_content_mime_types because
   * 'l' (108) is below 'm' (109).
   */
  public static final int tag_accessibility_actions = 0x7f0a06dc;

  public static final int tag_accessibility_clickable_spans = 0x7f0a06dd;

  public static final int tag_accessibility_heading = 0x7f0a06de;

  public static final int tag_accessibility_pane_title = 0x7f0a06df;

  public static final int tag_on_apply_window_listener = 0x7f0a06e0;

  public static final int tag_on_receive_content_listener = 0x7f0a06e1;

  public static final int tag_on_receive_content_mime_types = 0x7f0a06e2;

  public static final int tag_screen_reader_focusable = 0x7f0a06e3;

  public static final int tag_state_description = 0x7f0a06e4;

  public static final int tag_transition_group = 0x7f0a06e5;

  public static final int tag_unhandled_key_event_manager = 0x7f0a06e6;

  public static final int tag_unhandled_key_listeners = 0x7f0a06e7;

  public static final int tag_window_insets_animation_callback = 0x7f0a06e8;

  /**
   * sollafenScreensList (0x7f0a06ee) and sollafen_nav_graph (0x7f0a06ef) come after the tag_ block
   * and directly before terrain (0x7f0a06f0); within the pair the camelCase name is first because
   * 'S' (83) is below '_' (95).
   */
  public static final int sollafenScreensList = 0x7f0a06ee;

  public static final int sollafen_nav_graph = 0x7f0a06ef;

  public static final int terrain = 0x7f0a06f0;

  public static final int text = 0x7f0a06f1;

  public static final int text2 = 0x7f0a06f2;

  public static final int textSpacerNoButtons = 0x7f0a06f4;

  public static final int textSpacerNoTitle = 0x7f0a06f5;

  public static final int textViewSequence = 0x7f0a0700;

  public static final int textViewTooltipGuide = 0x7f0a0701;

  public static final int textViewTooltipText = 0x7f0a0702;

  public static final int textViewTotal = 0x7f0a0703;

  /**
   * text_input_end_icon, text_input_error_icon and text_input_start_icon (0x7f0a0704, 0x7f0a0705,
   * 0x7f0a0707) come before the six textinput_ constants (0x7f0a0708 to 0x7f0a070d) because '_'
   * (95) is below 'i' (105); the two spellings are separate fields and cannot be swapped.
   */
  public static final int text_input_end_icon = 0x7f0a0704;

  public static final int text_input_error_icon = 0x7f0a0705;

  public static final int text_input_start_icon = 0x7f0a0707;

  public static final int textinput_counter = 0x7f0a0708;

  public static final int textinput_error = 0x7f0a0709;

  public static final int textinput_helper_text = 0x7f0a070a;

  public static final int textinput_placeholder = 0x7f0a070b;

  public static final int textinput_prefix_text = 0x7f0a070c;

  public static final int textinput_suffix_text = 0x7f0a070d;

  public static final int texture_view = 0x7f0a0710;

  public static final int textview_dialog_description = 0x7f0a071c;

  public static final int textview_dialog_title = 0x7f0a071e;

  public static final int textview_fancytoolbar_menu = 0x7f0a0726;

  public static final int textview_fancytoolbar_title = 0x7f0a0727;

  public static final int textview_loadablebutton = 0x7f0a0737;

  public static final int textview_progressdialog_description = 0x7f0a074a;

  public static final int textview_tapcretry = 0x7f0a078a;

  public static final int textview_tutorialview_description = 0x7f0a078d;

  public static final int textview_tutorialview_guide = 0x7f0a078e;

  public static final int textview_uploadprofilepicture_save = 0x7f0a0790;

  public static final int thinWorm = 0x7f0a0794;

  public static final int ticketMainScreen = 0x7f0a0795;

  public static final int time = 0x7f0a0796;

  /**
   * title (0x7f0a07a9) comes first, then titleDividerNoCustom (0x7f0a07ac), then title_layout and
   * title_template (0x7f0a07b0, 0x7f0a07b1): the bare prefix sorts first, and 'D' (68) is below
   * '_' (95).
   */
  public static final int title = 0x7f0a07a9;

  public static final int titleDividerNoCustom = 0x7f0a07ac;

  public static final int title_layout = 0x7f0a07b0;

  public static final int title_template = 0x7f0a07b1;

  public static final int toastMessage = 0x7f0a07b2;

  public static final int tooltip_nav_up = 0x7f0a07b8;

  public static final int tooltip_text = 0x7f0a07b9;

  public static final int top = 0x7f0a07bb;

  public static final int topPanel = 0x7f0a07bd;

  public static final int top_base_layout = 0x7f0a07be;

  public static final int toperrorsnackbar_imageview_error = 0x7f0a07bf;

  public static final int toperrorsnackbar_textview_error = 0x7f0a07c0;

  public static final int touch_outside = 0x7f0a07c1;

  public static final int transition_current_scene = 0x7f0a07c5;

  public static final int transition_layout_save = 0x7f0a07c7;

  public static final int transition_position = 0x7f0a07c9;

  public static final int transition_scene_layoutid_cache = 0x7f0a07ca;

  public static final int transition_transform = 0x7f0a07cb;

  public static final int triangle = 0x7f0a07cc;

  public static final int turn_on_gps_dialog = 0x7f0a07d6;

  public static final int tv_item = 0x7f0a07db;

  public static final int unchecked = 0x7f0a07e1;

  public static final int uniform = 0x7f0a07e2;

  public static final int unique = 0x7f0a07e3;

  public static final int unlabeled = 0x7f0a07e4;

  public static final int up = 0x7f0a07e6;

  public static final int upwards = 0x7f0a07e9;

  public static final int urgentRidePriceDialog = 0x7f0a07f0;

  public static final int vertical = 0x7f0a07fa;

  public static final int view_offset_helper = 0x7f0a0805;

  /**
   * The four view_tree_ constants are consecutive, 0x7f0a080b to 0x7f0a080e, ordered by the word
   * after the prefix: lifecycle, on back pressed, saved state, view model.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a080b;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a080c;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a080d;

  public static final int view_tree_view_model_store_owner = 0x7f0a080e;

  public static final int viewpump_layout_res = 0x7f0a0811;

  public static final int viewpump_tag_id = 0x7f0a0812;

  public static final int visible = 0x7f0a0813;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0814;

  /**
   * The twenty we_ constants run from 0x7f0a0815 to 0x7f0a0828 without a gap (0x828 − 0x815 = 19,
   * plus one). Within them we_hr_1 and we_hr_2, we_min_1 and we_min_2, and we_sec_1 and we_sec_2
   * each form a consecutive pair, so the _2 field is the _1 field plus one, for example 0x7f0a0827
   * + 1 = 0x7f0a0828.
   */
  public static final int we_big_timer_collapsed = 0x7f0a0815;

  public static final int we_big_timer_expanded_layout = 0x7f0a0816;

  public static final int we_hr_1 = 0x7f0a0817;

  public static final int we_hr_2 = 0x7f0a0818;

  public static final int we_min_1 = 0x7f0a0819;

  public static final int we_min_2 = 0x7f0a081a;

  public static final int we_notification_big_timer_collapsed = 0x7f0a081b;

  public static final int we_notification_big_timer_expanded = 0x7f0a081c;

  public static final int we_notification_bottom_margin = 0x7f0a081d;

  public static final int we_notification_collapsed_bg_image = 0x7f0a081e;

  public static final int we_notification_container = 0x7f0a081f;

  public static final int we_notification_expanded_bg_image = 0x7f0a0820;

  public static final int we_notification_expanded_view_flipper = 0x7f0a0821;

  public static final int we_notification_half_image = 0x7f0a0822;

  public static final int we_notification_progressBar = 0x7f0a0823;

  public static final int we_notification_timer = 0x7f0a0824;

  public static final int we_progress_bar_timer = 0x7f0a0825;

  public static final int we_push_right_layout = 0x7f0a0826;

  public static final int we_sec_1 = 0x7f0a0827;

  public static final int we_sec_2 = 0x7f0a0828;

  public static final int wide = 0x7f0a082b;

  /**
   * The eight widgetSetting constants take 0x7f0a0832 to 0x7f0a0839; the three Discount names
   * precede widgetSettingDivider because 's' (115) is below 'v' (118) at the first differing
   * letter, and the four Option names follow.
   */
  public static final int widgetSettingDiscountIcon = 0x7f0a0832;

  public static final int widgetSettingDiscountText = 0x7f0a0833;

  public static final int widgetSettingDiscountView = 0x7f0a0834;

  public static final int widgetSettingDivider = 0x7f0a0835;

  public static final int widgetSettingOptionBadge = 0x7f0a0836;

  public static final int widgetSettingOptionIcon = 0x7f0a0837;

  public static final int widgetSettingOptionText = 0x7f0a0838;

  public static final int widgetSettingOptionView = 0x7f0a0839;

  public static final int width_and_height = 0x7f0a0845;

  public static final int withinBounds = 0x7f0a0848;

  public static final int worm = 0x7f0a0849;

  public static final int wrap = 0x7f0a084a;

  /**
   * wrap (0x7f0a084a) precedes wrap_content (0x7f0a084b) by the prefix rule, and
   * wrapped_composition_tag follows because 'p' (112) is above '_' (95).
   */
  public static final int wrap_content = 0x7f0a084b;

  /**
   * wrapped_composition_tag holds the largest value in the table, 0x7f0a084d: its low half is
   * 0x084d = 2048 + 77 = 2125, so in decimal it is 2131361792 + 2125 = 2131363917. The low halves
   * here therefore lie between 0x0001 and 0x084d, far below the 0xffff that 16 bits allow.
   */
  public static final int wrapped_composition_tag = 0x7f0a084d;

  private R$id() {}
}
