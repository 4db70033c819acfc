/*
 * Holds the one string tag for the no-connection sheet's retry control, as a constant on a
 * singleton that nothing else can instantiate.
 */
package taxi.tap30.passenger.feature.splash.nosplash.ui;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(
    parameters = 1
)
public final class UiTestTags {
   public static final int $stable = 0;
   public static final String NO_CONNECTION_SHEET_RETRY = "NO_CONNECTION_SHEET_RETRY";
   public static final UiTestTags INSTANCE = new UiTestTags();

   private UiTestTags() {
   }
}
