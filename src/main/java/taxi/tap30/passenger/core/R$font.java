/*
 * Holds one compile-time int constant, dana_medium, in a class that cannot be instantiated.
 */
package taxi.tap30.passenger.core;

public final class R$font {
  public static final int dana_medium = 2131296256;

  private R$font() {
  }
}
