/*
 * Holds one string tag for a row in the service grid, exposed on a singleton that cannot otherwise
 * be created.
 */
package taxi.tap30.passenger.feature.superapp.ui;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(
    parameters = 1
)
public final class UiTestTags {
   public static final int $stable = 0;
   public static final String SERVICE_GRID_ROW = "SERVICE_GRID_ROW";
   public static final UiTestTags INSTANCE = new UiTestTags();

   private UiTestTags() {
   }
}
