/*
 * Holds one string tag, Finding_Payment, whose value matches its mixed-case name exactly, on a
 * singleton with a private constructor.
 */
package taxi.tap30.passenger.feature.testautomation;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(
    parameters = 1
)
public final class UiTestTags {
   public static final int $stable = 0;
   public static final String Finding_Payment = "Finding_Payment";
   public static final UiTestTags INSTANCE = new UiTestTags();

   private UiTestTags() {
   }
}
