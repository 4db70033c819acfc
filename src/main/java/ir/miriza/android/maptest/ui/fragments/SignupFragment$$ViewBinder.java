/*
 * Connects a SignupFragment to its inflated layout. bind looks up each view by id in the given
 * source, stores it in the fragment's fields and attaches debounced click listeners that call
 * onBackClicked and registerUser; unbind clears the fields again. SignupFragment reaches this code
 * through ButterKnife.bind in onCreateView, so none of these fields can be read before that call.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class SignupFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.SignupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: a missing id makes the finder throw, naming the quoted field
    // in its message, instead of leaving the field null.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.register_root, "field 'mRootLayout'");
    // castView also throws if the found view cannot be cast to the field's declared type.
    target.mRootLayout = finder.castView(view, taxi.tap30.passenger.R.id.register_root, "field 'mRootLayout'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.read_terms_tv, "field 'mReadAgreementTextView'");
    target.mReadAgreementTextView = finder.castView(view, taxi.tap30.passenger.R.id.read_terms_tv, "field 'mReadAgreementTextView'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_signup__content, "field 'mContent'");
    target.mContent = view;
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_signup__fh, "field 'mFragmentHolder'");
    target.mFragmentHolder = view;
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.fragment_signup__back, "field 'mBackButton' and method 'onBackClicked'");
    target.mBackButton = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not run onBackClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBackClicked();
      }
    });
    // The confirm button is never kept in a field; only its click handler is attached, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.confirm_btn, "method 'registerUser'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.registerUser();
      }
    });
    // The list order fixes the indexes registerUser reads: firstname at 0, lastname at 1, number
    // at 2, email at 3 and refcode at 4.
    target.mEditTextArrayList = butterknife.ButterKnife.Finder.listOf(finder.<android.widget.EditText>findRequiredView(source, taxi.tap30.passenger.R.id.profile_edit_firstname_et, "field 'mEditTextArrayList'"), finder.<android.widget.EditText>findRequiredView(source, taxi.tap30.passenger.R.id.profile_edit_lastname_et, "field 'mEditTextArrayList'"), finder.<android.widget.EditText>findRequiredView(source, taxi.tap30.passenger.R.id.profile_edit_number_et, "field 'mEditTextArrayList'"), finder.<android.widget.EditText>findRequiredView(source, taxi.tap30.passenger.R.id.profile_edit_email_et, "field 'mEditTextArrayList'"), finder.<android.widget.EditText>findRequiredView(source, taxi.tap30.passenger.R.id.profile_edit_refcode_et, "field 'mEditTextArrayList'"));
  }

  @Override
  public void unbind(T target) {
    // Only the field references are set to null; the listeners attached in bind stay on their
    // views.
    target.mRootLayout = null;
    target.mReadAgreementTextView = null;
    target.mContent = null;
    target.mFragmentHolder = null;
    target.mBackButton = null;
    target.mEditTextArrayList = null;
  }
}
