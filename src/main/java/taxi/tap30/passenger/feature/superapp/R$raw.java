/*
 * Holds integer identifiers for five raw resources as compile-time constants.
 */
package taxi.tap30.passenger.feature.superapp;

public final class R$raw {
  public static final int anim_success_purchase = 2131951616;

  public static final int firebase_common_keep = 2131951625;

  public static final int firebase_crashlytics_keep = 2131951626;

  public static final int gray_map = 2131951629;

  public static final int lottie_celebration = 2131951632;

  /**
   * Private constructor keeps this class from being instantiated.
   */
  private R$raw() {}
}
