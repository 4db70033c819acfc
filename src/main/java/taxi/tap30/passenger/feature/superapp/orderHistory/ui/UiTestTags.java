/*
 * Collects the string tags that mark parts of active orders, activity widgets and past orders on
 * screen, so tests can find those elements by tag, all held on a singleton with a private
 * constructor.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.ui;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(
    parameters = 1
)
public final class UiTestTags {
   public static final int $stable = 0;
   public static final String ACTIVE_ORDER_IMAGE = "ACTIVE_ORDER_IMAGE";
   public static final String ACTIVE_ORDER_STATUS = "ACTIVE_ORDER_STATUS";
   public static final String ACTIVE_ORDER_PROVIDER = "ACTIVE_ORDER_PROVIDER";
   public static final String ACTIVE_ORDER_DESCRIPTION = "ACTIVE_ORDER_DESCRIPTION";
   public static final String ACTIVE_ORDER_PLATE_NUMBER = "ACTIVE_ORDER_PLATE_NUMBER";
   public static final String ACTIVE_ORDER_PROGRESS = "ACTIVE_ORDER_PROGRESS";
   /**
    * Unlike the others, this value differs from its constant name, so a test looking for it must
    * match "LINEAR", not "LINEAR_PROGRESS".
    */
   public static final String LINEAR_PROGRESS = "LINEAR";
   public static final String ACTIVITY_WIDGET_IMAGE = "ACTIVITY_WIDGET_IMAGE";
   public static final String ACTIVITY_WIDGET_TITLE = "ACTIVITY_WIDGET_TITLE";
   public static final String ACTIVITY_WIDGET_DESCRIPTION = "ACTIVITY_WIDGET_DESCRIPTION";
   public static final String PAST_ORDER_IMAGE = "PAST_ORDER_IMAGE";
   public static final String PAST_ORDER_TITLE = "PAST_ORDER_TITLE";
   public static final String PAST_ORDER_DESCRIPTION = "PAST_ORDER_DESCRIPTION";
   public static final String PAST_ORDER_DESCRIPTION2 = "PAST_ORDER_DESCRIPTION2";
   public static final String PAST_ORDER_BADGE_ERROR = "PAST_ORDER_BADGE_ERROR";
   public static final UiTestTags INSTANCE = new UiTestTags();

   private UiTestTags() {
   }
}
