/*
 * Binds a NavigationDrawerAdapter.HeaderViewHolder to its layout. The constructor looks up the
 * avatar and name views in the source view and stores them in the holder's profileImage and
 * nameTextView fields. Clicks on either view call onEditProfileClicked. unbind undoes all of this
 * once, clearing the holder fields and both click listeners.
 */
package taxi.tap30.passenger.ui.adapter;

import QMT.HUI_2;
import QMT.MRR_2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import taxi.tap30.passenger.R;

public class NavigationDrawerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected and rejected.
   */
  public NavigationDrawerAdapter.HeaderViewHolder holder;

  public View avatarView;

  public View nameView;

  public NavigationDrawerAdapter$HeaderViewHolder_ViewBinding(
      final NavigationDrawerAdapter.HeaderViewHolder target, View source) {
    this.holder = target;

    View avatar = HUI_2.findRequiredView(source, R.id.imageview_navigation_header_avatar, "field 'profileImage' and method 'onEditProfileClicked'");
    target.profileImage = HUI_2.castView(avatar, R.id.imageview_navigation_header_avatar, "field 'profileImage'", CircleImageView.class);
    // Kept so unbind can still detach the click listener after the holder's own field has been
    // nulled.
    avatarView = avatar;
    avatar.setOnClickListener(new MRR_2() {
      public void doClick(View v) {
        target.onEditProfileClicked();
      }
    });
    View name = HUI_2.findRequiredView(source, R.id.textview_navigationheader_name, "field 'nameTextView' and method 'onEditProfileClicked'");
    target.nameTextView = HUI_2.castView(name, R.id.textview_navigationheader_name, "field 'nameTextView'", TextView.class);
    nameView = name;
    name.setOnClickListener(new MRR_2() {
      public void doClick(View v) {
        target.onEditProfileClicked();
      }
    });
  }

  public void unbind() {
    NavigationDrawerAdapter.HeaderViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.profileImage = null;
    target.nameTextView = null;

  this.avatarView.setOnClickListener(null);
    this.avatarView = null;
  this.nameView.setOnClickListener(null);
    this.nameView = null;
  }
}
