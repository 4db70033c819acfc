/*
 * Singleton holder whose only other member is Compose's inferred-stability flag.
 */
package app.theme2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ChipsStability {
    public static final int $stable = 0;
    public static final ChipsStability INSTANCE = new ChipsStability();
}
