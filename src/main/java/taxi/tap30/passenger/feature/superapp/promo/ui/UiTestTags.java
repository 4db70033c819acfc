/*
 * Gives string tags for the promo section header and for each promo item's title, prices,
 * description, image and badge, where every value equals its constant's name, held on a singleton.
 */
package taxi.tap30.passenger.feature.superapp.promo.ui;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(
    parameters = 1
)
public final class UiTestTags {
   public static final int $stable = 0;
   public static final String PROMO_SECTION_TITLE = "PROMO_SECTION_TITLE";
   public static final String PROMO_SECTION_LOGO = "PROMO_SECTION_LOGO";
   public static final String PROMO_SECTION_BANNER = "PROMO_SECTION_BANNER";
   public static final String PROMO_ITEM_TITLE = "PROMO_ITEM_TITLE";
   public static final String PROMO_ITEM_PRICE = "PROMO_ITEM_PRICE";
   /**
    * Kept separate from PROMO_ITEM_PRICE, so a test can tell the discounted price from the regular
    * one.
    */
   public static final String PROMO_ITEM_PRICE_DISCOUNT = "PROMO_ITEM_PRICE_DISCOUNT";
   public static final String PROMO_ITEM_DESCRIPTION = "PROMO_ITEM_DESCRIPTION";
   public static final String PROMO_ITEM_IMAGE = "PROMO_ITEM_IMAGE";
   public static final String PROMO_ITEM_BADGE = "PROMO_ITEM_BADGE";
   public static final UiTestTags INSTANCE = new UiTestTags();

   private UiTestTags() {
   }
}
