/*
 * A singleton route object: every instance of the class equals every other, the hash code is a
 * fixed constant consistent with that, and toString gives the route name.
 */
package app.bnpl.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BnplMoreActionsRoute {
  public static final int $stable = 0;

  public static final BnplMoreActionsRoute INSTANCE = new BnplMoreActionsRoute();

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BnplMoreActionsRoute)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1711084570;
  }

  @Override
  public String toString() {
    return "BnplMoreActionsRoute";
  }
}
