/*
 * Singleton holder whose private constructor makes INSTANCE its only object; Keep stops shrinking
 * from removing the class.
 */
package taxi.tap30.passenger.feature.auth.utils;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 1)
public final class UiTestTags {
    public static final int $stable = 0;
    public static final UiTestTags INSTANCE = new UiTestTags();

    private UiTestTags() {
    }
}
