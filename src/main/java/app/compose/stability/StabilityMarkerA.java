/*
 * Stateless singleton whose only instance is INSTANCE; $stable is the constant zero.
 */
package app.compose.stability;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public final class StabilityMarkerA {
   public static final int $stable = 0;
   public static final StabilityMarkerA INSTANCE = new StabilityMarkerA();
}
