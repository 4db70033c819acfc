/*
 * A singleton route object whose equality depends on type alone, paired with a constant hash code
 * and a fixed toString name.
 */
package app.bnpl.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BnplWebRoute {
  public static final int $stable = 0;

  public static final BnplWebRoute INSTANCE = new BnplWebRoute();

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BnplWebRoute)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 1105626362;
  }

  @Override
  public String toString() {
    return "BnplWebRoute";
  }
}
