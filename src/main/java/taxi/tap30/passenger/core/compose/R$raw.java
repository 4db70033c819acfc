/*
 * Integer identifiers for raw resources, held as constants that callers read without creating an
 * instance.
 */
package taxi.tap30.passenger.core.compose;

public final class R$raw {

  public static final int firebase_common_keep = 2131951625;

  public static final int firebase_crashlytics_keep = 2131951626;

  public static final int gray_map = 2131951629;

  public static final int webview_failure_animation = 2131951638;

  /**
   * The private constructor stops instances from being created.
   */
  private R$raw() {
  }
}
