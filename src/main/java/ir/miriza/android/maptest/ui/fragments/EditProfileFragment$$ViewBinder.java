/*
 * Binds the edit-profile layout. The root layout and avatar image go into fields, a debounced
 * click on the change-avatar button goes to onAvatarChangeClicked, and four edit texts go into one
 * list. unbind clears the three fields and leaves the button listener on its view.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import taxi.tap30.passenger.R;

public class EditProfileFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.EditProfileFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fragment_edit_root, "field 'mRootLayout'");
		target.mRootLayout = finder.castView(view, R.id.fragment_edit_root, "field 'mRootLayout'");
		view = finder.findRequiredView(source, R.id.avatar_iv, "field 'mAvatarIV'");
		target.mAvatarIV = finder.castView(view, R.id.avatar_iv, "field 'mAvatarIV'");
		view = finder.findRequiredView(source, R.id.change_avatar_fab, "method 'onAvatarChangeClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAvatarChangeClicked();
			}
		});
		// listOf keeps the order given here: first name, last name, phone number, email. The
		// fragment reads the fields by these positions, 0 to 3.
		target.mEditTextArrayList = ButterKnife.Finder.listOf(
			finder.<EditText>findRequiredView(source, R.id.profile_edit_firstname_et, "field 'mEditTextArrayList'"), 
			finder.<EditText>findRequiredView(source, R.id.profile_edit_lastname_et, "field 'mEditTextArrayList'"), 
			finder.<EditText>findRequiredView(source, R.id.profile_edit_number_et, "field 'mEditTextArrayList'"), 
			finder.<EditText>findRequiredView(source, R.id.profile_edit_email_et, "field 'mEditTextArrayList'")
		);
	}

	@Override
	public void unbind(T target) {
		target.mRootLayout = null;
		target.mAvatarIV = null;
		target.mEditTextArrayList = null;
	}
}
