/*
 * Holds integer identifiers for two navigation graph resources.
 */
package taxi.tap30.passenger.feature.superapp;

public final class R$navigation {
  public static final int ride_request_nav_graph = 2131820544;

  public static final int sollafen_nav_graph = 2131820545;

  /**
   * Blocks instantiation; constants only.
   */
  private R$navigation() {}
}
