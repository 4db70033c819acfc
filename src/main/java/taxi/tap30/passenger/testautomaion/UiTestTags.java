/*
 * Holds string tags that UI tests use to find the back button and in-ride controls for cancelling,
 * editing the price and editing or deleting the route. Each value equals its field name.
 */
package taxi.tap30.passenger.testautomaion;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 1)
public final class UiTestTags {
    /**
     * Compose reads $stable as the class's stability flag; 0 marks it stable.
     */
    public static final int $stable = 0;
    public static final String BACK_BUTTON = "BACK_BUTTON";
    public static final String IN_RIDE_CANCEL_RIDE_BY_REASON = "IN_RIDE_CANCEL_RIDE_BY_REASON";
    public static final String IN_RIDE_DELETE_ROUTE = "IN_RIDE_DELETE_ROUTE";
    public static final String IN_RIDE_EDIT_RIDE_PRICE = "IN_RIDE_EDIT_RIDE_PRICE";
    public static final String IN_RIDE_EDIT_ROUTE = "IN_RIDE_EDIT_ROUTE";

    /**
     * Sole instance, because the constructor is private.
     */
    public static final UiTestTags INSTANCE = new UiTestTags();

    private UiTestTags() {
    }
}
