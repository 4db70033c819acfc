/*
 * Holds one named int constant; the private constructor blocks outside instances.
 */
package taxi.tap30.passenger.feature.prebook;

public final class R$xml {
  public static final int ga_ad_services_config = 0x7f160002;

  private R$xml() {}
}
