/*
 * Maps each raw resource file name to a fixed integer identifier that Android resource lookups
 * accept. Every value shares the 0x7f13 prefix, so all of them belong to one resource type.
 */
package taxi.tap30.passenger;

public final class R$raw {
  /**
   * The low bits count up by one from 0x0000 in alphabetical name order, so each name has its own
   * identifier.
   */
  public static final int anim_success_purchase = 0x7f130000;
  public static final int driver_arrived = 0x7f130001;
  public static final int driver_assigned = 0x7f130002;
  public static final int driver_canceled = 0x7f130003;
  public static final int driver_found_animation = 0x7f130004;
  public static final int driver_not_found_animation = 0x7f130005;
  public static final int enter_finding_animation = 0x7f130006;
  public static final int finding_driver_background_animation = 0x7f130007;
  public static final int finding_driver_searching_animation = 0x7f130008;
  public static final int firebase_common_keep = 0x7f130009;
  public static final int firebase_crashlytics_keep = 0x7f13000a;
  public static final int golden_spot_onboarding_1 = 0x7f13000b;
  public static final int golden_spot_onboarding_2 = 0x7f13000c;
  public static final int gray_map = 0x7f13000d;
  public static final int hiwaykeystore = 0x7f13000e;
  public static final int isrg_root_x1 = 0x7f13000f;
  public static final int lottie_celebration = 0x7f130010;
  public static final int navigation_sollafen_ir = 0x7f130011;
  public static final int shield_green = 0x7f130012;
  public static final int small = 0x7f130013;
  public static final int splash_lottie = 0x7f130014;
  public static final int sollafen_self_signed = 0x7f130015;
  public static final int webview_failure_animation = 0x7f130016;
  public static final int white_beach = 0x7f130017;

  /**
   * The private constructor keeps the class from being instantiated, so the constants are its only
   * use.
   */
  private R$raw() {}
}
