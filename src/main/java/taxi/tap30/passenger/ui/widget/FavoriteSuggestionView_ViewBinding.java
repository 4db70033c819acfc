/*
 * Fills the three button fields of a FavoriteSuggestionView from its view tree and clears them on
 * unbind; a second unbind throws IllegalStateException.
 */
package taxi.tap30.passenger.ui.widget;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

public final class FavoriteSuggestionView_ViewBinding implements Unbinder {
  public FavoriteSuggestionView target;

  public FavoriteSuggestionView_ViewBinding(FavoriteSuggestionView target) {
    // The one-argument form searches the view's own tree, since the view is its own root.
    this(target, target);
  }

  public FavoriteSuggestionView_ViewBinding(FavoriteSuggestionView target, View source) {
    this.target = target;

    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.favoritesuggest_acceptbutton, "field 'acceptButton'", SmartButton.class);
    target.denyButton = Utils.findRequiredViewAsType(source, R.id.favoritesuggest_denybutton, "field 'denyButton'", SmartButton.class);
    target.remindButton = Utils.findRequiredViewAsType(source, R.id.favoritesuggest_remindbutton, "field 'remindButton'", SmartButton.class);
  }

  @Override
  public void unbind() {
    FavoriteSuggestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so only the first call gets past the guard.
    this.target = null;

    target.acceptButton = null;
    target.denyButton = null;
    target.remindButton = null;
  }
}
