/*
 * Stateless singleton reached through INSTANCE; $stable is always zero and nothing else is
 * declared.
 */
package app.compose.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class StabilityMarkerM {
   public static final int $stable = 0;
   public static final StabilityMarkerM INSTANCE = new StabilityMarkerM();
}
