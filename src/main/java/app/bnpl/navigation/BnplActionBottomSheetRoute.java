/*
 * A singleton route object whose instances all compare equal and share one fixed hash code, with a
 * toString name that differs from the class name.
 */
package app.bnpl.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BnplActionBottomSheetRoute {
  public static final int $stable = 0;

  public static final BnplActionBottomSheetRoute INSTANCE = new BnplActionBottomSheetRoute();

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    // Any instance of this class counts as equal, since the default constructor still lets more
    // than INSTANCE exist.
    if (!(other instanceof BnplActionBottomSheetRoute)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 159199705;
  }

  @Override
  public String toString() {
    return "BnplActionBottomSheet";
  }
}
