/*
 * Accept-button click listener that calls the stored callback with SmartLocationFeedbackType.YES,
 * whichever view was clicked, and discards the callback's return value.
 */
package taxi.tap30.passenger.ui.widget;

import kotlin.jvm.functions.Function1;

import android.view.View;

import taxi.tap30.SmartLocationFeedbackType;

public final class FavoriteSuggestionView$AcceptClickListener implements View.OnClickListener {
   public final Function1 onClick;

   @Override
   public final void onClick(View it) {
      this.onClick.invoke(SmartLocationFeedbackType.YES);
   }

   public FavoriteSuggestionView$AcceptClickListener(Function1 onClick) {
      this.onClick = onClick;
   }
}
