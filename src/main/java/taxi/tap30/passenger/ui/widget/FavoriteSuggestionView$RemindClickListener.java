package taxi.tap30.passenger.ui.widget;

import functions.Function1;

import android.view.View;

import model.FeedbackType;

/**
 * On a remind click, passes FeedbackType.LATER to the callback. The clicked view is not passed on.
 */
public final class FavoriteSuggestionView$RemindClickListener implements View.OnClickListener {
   public final Function1 onClick;

   @Override
   public final void onClick(View it) {
      this.onClick.invoke(FeedbackType.LATER);
   }

   public FavoriteSuggestionView$RemindClickListener(Function1 onClick) {
      this.onClick = onClick;
   }
}
