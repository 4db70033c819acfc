/*
 * Test tags for the in-ride buttons that edit or delete a destination, each equal to its field
 * name. The private constructor leaves INSTANCE as the single holder object.
 */
package taxi.tap30.passenger.ui.testautomaion;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 1)
public final class UiTestTags {
    public static final int $stable = 0;
    public static final String IN_RIDE_DELETE_DESTINATION_BUTTON = "IN_RIDE_DELETE_DESTINATION_BUTTON";
    public static final String IN_RIDE_EDIT_DESTINATION_BUTTON = "IN_RIDE_EDIT_DESTINATION_BUTTON";

    public static final UiTestTags INSTANCE = new UiTestTags();

    private UiTestTags() {
    }
}
