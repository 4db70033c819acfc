/*
 * Wires FavoriteAddressIconViewHolder to its layout. The constructor sets iconImage from the
 * source view and routes clicks on it to onIconSelected, and unbind clears both once.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import QMT.HUI_2;
import QMT.MRR_2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class FavoriteAddressIconViewHolder_ViewBinding implements Unbinder {

  /**
   * unbind sets this to null, so a second unbind throws IllegalStateException.
   */
  public FavoriteAddressIconViewHolder holder;

  public View iconView;

  public FavoriteAddressIconViewHolder_ViewBinding(final FavoriteAddressIconViewHolder target, View source) {
    this.holder = target;

    View view = HUI_2.findRequiredView(source, R.id.favorite_address_icon_img, "field 'iconImage' and method 'onIconSelected'");
    target.iconImage = HUI_2.castView(view, R.id.favorite_address_icon_img, "field 'iconImage'", ImageView.class);
    // Kept so unbind can remove the click listener after iconImage is nulled.
    this.iconView = view;
    view.setOnClickListener((new MRR_2() {
      public void doClick(View v) {
        target.onIconSelected();
      }
    }));
  }

  public void unbind() {
    FavoriteAddressIconViewHolder target = this.holder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.holder = null;
      target.iconImage = null;
      this.iconView.setOnClickListener(null);
      this.iconView = null;
    }
  }
}
