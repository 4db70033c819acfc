/*
 * Wraps the edit_profile_shortcut layout in one object that holds typed references to its root and
 * five child views, so callers do not have to look them up again. Either inflate method ends in
 * bind, or a caller can pass an already inflated root straight to bind. bind checks the children
 * one at a time in a fixed order and builds the instance only when every one is found. Otherwise
 * it stops at the first absent ID and throws.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;

public final class EditProfileShortcutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutEditprofileRoot;

  @NonNull
  public final ImageView profileEditImage;

  @NonNull
  public final TextInputEditText rideHistoryShortcut;

  @NonNull
  public final TextInputLayout rideHistoryShortcutLayout;

  @NonNull
  public final PrimaryButton rideHistoryShortcutSubmit;

  @NonNull
  public final TextView toolbarTitle;

  public EditProfileShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutEditprofileRoot, @NonNull ImageView profileEditImage,
      @NonNull TextInputEditText rideHistoryShortcut,
      @NonNull TextInputLayout rideHistoryShortcutLayout,
      @NonNull PrimaryButton rideHistoryShortcutSubmit, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.linearlayoutEditprofileRoot = linearlayoutEditprofileRoot;
    this.profileEditImage = profileEditImage;
    this.rideHistoryShortcut = rideHistoryShortcut;
    this.rideHistoryShortcutLayout = rideHistoryShortcutLayout;
    this.rideHistoryShortcutSubmit = rideHistoryShortcutSubmit;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false, and attaching is done by the next step; if attachToParent is true and
    // parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.edit_profile_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout linearlayoutEditprofileRoot = (LinearLayout) rootView;
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // not found.
      id = R.id.profileEditImage;
      ImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      id = R.id.rideHistoryShortcut;
      TextInputEditText rideHistoryShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcut == null) {
        break missingId;
      }

      id = R.id.rideHistoryShortcutLayout;
      TextInputLayout rideHistoryShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcutLayout == null) {
        break missingId;
      }

      id = R.id.rideHistoryShortcutSubmit;
      PrimaryButton rideHistoryShortcutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryShortcutSubmit == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new EditProfileShortcutBinding((LinearLayout) rootView, linearlayoutEditprofileRoot,
          profileEditImage, rideHistoryShortcut, rideHistoryShortcutLayout,
          rideHistoryShortcutSubmit, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
