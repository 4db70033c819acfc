/*
 * Stateless singleton exposed through INSTANCE, with $stable fixed at zero and no other members.
 */
package app.compose.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class StabilityMarkerC {
   public static final int $stable = 0;
   public static final StabilityMarkerC INSTANCE = new StabilityMarkerC();
}
