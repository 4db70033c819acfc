/*
 * Holds one transition resource's integer identifier as a compile-time constant.
 */
package taxi.tap30.passenger.feature.superapp;

public final class R$transition {
  public static final int move = 2132213760;

  private R$transition() {}
}
