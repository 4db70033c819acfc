/*
 * Maps an AddressType to a mode string through an ordinal lookup table that WhenMappings builds
 * when it first loads.
 */
package app.address;

import kotlin.NoWhenBranchMatchedException;

public final class AddressTypeStrings {
  public static final String getStringMode(AddressType $this$stringMode) {
    // Null input yields null, as None does; for example Favorite finds 3 in its slot and returns
    // "add_favorite".
    if ($this$stringMode == null) return null;
    switch (WhenMappings.$EnumSwitchMapping$0[$this$stringMode.ordinal()]) {
      case 1:
        return "origin";
      case 2:
        return "destination";
      case 3:
        return "add_favorite";
      case 4:
        return null;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
      // Each slot is keyed by ordinal() at load time, so reordering the constants is safe; a
      // constant missing at runtime is caught, leaves its slot 0 and ends in the default branch,
      // which throws.
      int[] mapping = new int[AddressType.values().length];
      try {
        mapping[AddressType.Origin.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
        mapping[AddressType.Destination.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
        mapping[AddressType.Favorite.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
        mapping[AddressType.None.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
