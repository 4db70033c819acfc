/*
 * Holds one plurals resource's integer identifier as a compile-time constant.
 */
package taxi.tap30.passenger.feature.superapp;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131886081;

  private R$plurals() {}
}
