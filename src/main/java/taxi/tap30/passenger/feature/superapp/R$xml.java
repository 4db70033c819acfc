/*
 * Holds one XML resource's integer identifier as a compile-time constant.
 */
package taxi.tap30.passenger.feature.superapp;

public final class R$xml {
  public static final int ga_ad_services_config = 2132279298;

  private R$xml() {}
}
