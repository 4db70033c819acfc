package taxi.tap30.passenger.ui.widget;

import functions.Function1;

import android.view.View;

import model.FeedbackType;

/**
 * On an accept click, passes FeedbackType.YES to the callback. The clicked view is not passed on.
 */
public final class FavoriteSuggestionView$AcceptClickListener implements View.OnClickListener {
   public final Function1 onClick;

   @Override
   public final void onClick(View it) {
      this.onClick.invoke(FeedbackType.YES);
   }

   public FavoriteSuggestionView$AcceptClickListener(Function1 onClick) {
      this.onClick = onClick;
   }
}
