/*
 * Connects a DriverReferralScreen to its layout, filling fifteen view fields and wiring three
 * retry views. The first and list referred-users retry views both call
 * onReferredUsersRetryClicked, while the main retry layout calls onMainRetryButtonClicked. Each
 * retry view is also one of the screen's fields. It is kept here too, so unbind can detach its
 * listener after nulling the fields, and unbind works only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.R;

public final class DriverReferralScreen_ViewBinding implements Unbinder {
  public DriverReferralScreen target;

  /**
   * Same view as target.firstReferredUsersTapCRetry, kept so its listener can still be cleared
   * after that field is nulled.
   */
  public View firstReferredUsersRetryView;

  /**
   * Same view as target.listReferredUsersTapCRetry, held for the same reason.
   */
  public View listReferredUsersRetryView;

  /**
   * Same view as target.mainTapCRetryLayout, held so unbind can clear the main retry listener.
   */
  public View mainRetryView;

  public DriverReferralScreen_ViewBinding(final DriverReferralScreen target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description on a missing id or wrong type. The two
    // edit fields are bound as TextInputLayout wrappers, not as the text inputs inside them.
    target.nameReferralEditText = Utils.findRequiredViewAsType(source, R.id.name_referral_edit_text, "field 'nameReferralEditText'", TextInputLayout.class);
    target.numberReferralEditText = Utils.findRequiredViewAsType(source, R.id.number_referral_edit_text, "field 'numberReferralEditText'", TextInputLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", PrimaryButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.pdReferralToolbar = Utils.findRequiredViewAsType(source, R.id.pd_referral_toolbar, "field 'pdReferralToolbar'", Toolbar.class);
    target.firsReferredUsersProgressBar = Utils.findRequiredViewAsType(source, R.id.firs_referred_users_progress_bar, "field 'firsReferredUsersProgressBar'", ProgressBar.class);
    // Looked up untyped and then cast to ViewGroup, since this one view is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.first_referred_users_tc_retry, "field 'firstReferredUsersTapCRetry' and method 'onReferredUsersRetryClicked'");
    target.firstReferredUsersTapCRetry = Utils.castView(view, R.id.first_referred_users_tc_retry, "field 'firstReferredUsersTapCRetry'", ViewGroup.class);
    firstReferredUsersRetryView = view;
    // The debouncing listener collapses quick repeat taps into one retry call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferredUsersRetryClicked();
      }
    });
    target.listReferredUsersProgressBar = Utils.findRequiredViewAsType(source, R.id.list_referred_users_progress_bar, "field 'listReferredUsersProgressBar'", ProgressBar.class);
    // A second retry view wired to the same handler as the first, so a tap on either ends in the
    // same onReferredUsersRetryClicked call.
    view = Utils.findRequiredView(source, R.id.list_referred_users_tc_retry, "field 'listReferredUsersTapCRetry' and method 'onReferredUsersRetryClicked'");
    target.listReferredUsersTapCRetry = Utils.castView(view, R.id.list_referred_users_tc_retry, "field 'listReferredUsersTapCRetry'", ViewGroup.class);
    listReferredUsersRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferredUsersRetryClicked();
      }
    });
    target.mainProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.main_progress_bar_layout, "field 'mainProgressBarLayout'", ViewGroup.class);
    // The main retry layout is the only view routed to onMainRetryButtonClicked.
    view = Utils.findRequiredView(source, R.id.main_tc_retry_layout, "field 'mainTapCRetryLayout' and method 'onMainRetryButtonClicked'");
    target.mainTapCRetryLayout = Utils.castView(view, R.id.main_tc_retry_layout, "field 'mainTapCRetryLayout'", ViewGroup.class);
    mainRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainRetryButtonClicked();
      }
    });
    target.emptyReferredUserTextView = Utils.findRequiredViewAsType(source, R.id.empty_referred_user_text_view, "field 'emptyReferredUserTextView'", TextView.class);
    target.referredUsersLayout = Utils.findRequiredViewAsType(source, R.id.referred_users_layout, "field 'referredUsersLayout'", ViewGroup.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.pd_referral_nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DriverReferralScreen target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameReferralEditText = null;
    target.numberReferralEditText = null;
    target.submitButton = null;
    target.recyclerView = null;
    target.descriptionTextView = null;
    target.pdReferralToolbar = null;
    target.firsReferredUsersProgressBar = null;
    target.firstReferredUsersTapCRetry = null;
    target.listReferredUsersProgressBar = null;
    target.listReferredUsersTapCRetry = null;
    target.mainProgressBarLayout = null;
    target.mainTapCRetryLayout = null;
    target.emptyReferredUserTextView = null;
    target.referredUsersLayout = null;
    target.nestedScrollView = null;

    // Listeners are removed last. Each one captures the screen, so detaching them stops the retry
    // views from referring to it.
    firstReferredUsersRetryView.setOnClickListener(null);
    firstReferredUsersRetryView = null;
    listReferredUsersRetryView.setOnClickListener(null);
    listReferredUsersRetryView = null;
    mainRetryView.setOnClickListener(null);
    mainRetryView = null;
  }
}
