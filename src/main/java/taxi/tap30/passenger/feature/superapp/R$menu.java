/*
 * Holds one menu resource's integer identifier as a compile-time constant.
 */
package taxi.tap30.passenger.feature.superapp;

public final class R$menu {
  public static final int crop_image_menu = 2131689472;

  private R$menu() {}
}
