/*
 * Marker interface with two stateless implementations, each with a shared INSTANCE; the Immutable
 * annotation tells Compose that values of this type do not change after creation.
 */
package components.heading;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

@Immutable
public interface ModelMarker {
  @StabilityInferred(parameters = 1)
  public static final class PrimaryModel implements ModelMarker {
    public static final int $stable = 0;

    public static final PrimaryModel INSTANCE = new PrimaryModel();
  }

  @StabilityInferred(parameters = 1)
  public static final class SecondaryModel implements ModelMarker {
    public static final int $stable = 0;

    public static final SecondaryModel INSTANCE = new SecondaryModel();
  }
}
