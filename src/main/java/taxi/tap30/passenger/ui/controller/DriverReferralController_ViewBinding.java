/*
 * Wires the driver referral screen: the constructor copies the form, list, header, loading, retry
 * and empty-state views from a root view into the controller's fields and hooks three retry views
 * to controller methods. The two referred-user retry views both call onReferredUsersRetryClicked,
 * while the main retry layout calls onMainRetryButtonClicked. The clickable views are also kept in
 * this binding's own fields so unbind can detach their listeners after it clears the controller's
 * fields. unbind must follow the constructor and run once; a second call throws.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.R;

public final class DriverReferralController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public DriverReferralController target;

  /**
   * Kept so unbind can remove the click listener set on the first-load retry view; the
   * controller's own field is nulled separately.
   */
  public View firstReferredUsersRetryView;

  public View listReferredUsersRetryView;

  public View mainRetryView;

  /**
   * target is final because the anonymous click listeners below capture it and call back into the
   * controller.
   */
  public DriverReferralController_ViewBinding(final DriverReferralController target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View and then cast for the
    // controller field, so the field, this binding's own field and the listener all refer to the
    // same object.
    View view;
    target.nameReferralEditText = Utils.findRequiredViewAsType(source, R.id.referraledittext_referralview_name, "field 'nameReferralEditText'", TextInputLayout.class);
    target.numberReferralEditText = Utils.findRequiredViewAsType(source, R.id.referraledittext_referralview_number, "field 'numberReferralEditText'", TextInputLayout.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.button_refferalview, "field 'submitButton'", PrimaryButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_driverreferralcontroller, "field 'recyclerView'", RecyclerView.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.imageview_driverreferral_back, "field 'backIcon'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_driverreferral_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_driverreferral_description, "field 'descriptionTextView'", TextView.class);
    target.firsReferredUsersProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_driverreferral_firstloadingreferredusers, "field 'firsReferredUsersProgressBar'", ProgressBar.class);
    // The description names both the field and the method, so an error for a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tap30retry_driverreferral_firstloadingreferredusers, "field 'firstReferredUsersTapCRetry' and method 'onReferredUsersRetryClicked'");
    target.firstReferredUsersTapCRetry = Utils.castView(view, R.id.tap30retry_driverreferral_firstloadingreferredusers, "field 'firstReferredUsersTapCRetry'", ViewGroup.class);
    firstReferredUsersRetryView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap triggers one retry rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReferredUsersRetryClicked();
      }
    });
    target.listReferredUsersProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_driverreferral_listloadingreferredusers, "field 'listReferredUsersProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tap30retry_driverreferral_listloadingreferredusers, "field 'listReferredUsersTapCRetry' and method 'onReferredUsersRetryClicked'");
    target.listReferredUsersTapCRetry = Utils.castView(view, R.id.tap30retry_driverreferral_listloadingreferredusers, "field 'listReferredUsersTapCRetry'", ViewGroup.class);
    listReferredUsersRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReferredUsersRetryClicked();
      }
    });
    target.mainProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_driverreferralcontroller_mainloading, "field 'mainProgressBarLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_driverreferralcontroller_mainretry, "field 'mainTapCRetryLayout' and method 'onMainRetryButtonClicked'");
    target.mainTapCRetryLayout = Utils.castView(view, R.id.layout_driverreferralcontroller_mainretry, "field 'mainTapCRetryLayout'", ViewGroup.class);
    mainRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainRetryButtonClicked();
      }
    });
    target.emptyReferredUserTextView = Utils.findRequiredViewAsType(source, R.id.textview_driverreferral_emptyreferreduser, "field 'emptyReferredUserTextView'", TextView.class);
    target.referredUsersLayout = Utils.findRequiredViewAsType(source, R.id.layout_driverreferralcontroller_referreduserlayout, "field 'referredUsersLayout'", ViewGroup.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll_driverreferral, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DriverReferralController target = this.target;
    // A null target shows unbind already ran; throwing here also keeps the retry views below from
    // being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameReferralEditText = null;
    target.numberReferralEditText = null;
    target.submitButton = null;
    target.recyclerView = null;
    target.backIcon = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.firsReferredUsersProgressBar = null;
    target.firstReferredUsersTapCRetry = null;
    target.listReferredUsersProgressBar = null;
    target.listReferredUsersTapCRetry = null;
    target.mainProgressBarLayout = null;
    target.mainTapCRetryLayout = null;
    target.emptyReferredUserTextView = null;
    target.referredUsersLayout = null;
    target.nestedScrollView = null;

    // Listeners are removed before the view references are dropped, so the retry views stop
    // holding listeners that reference the controller.
    firstReferredUsersRetryView.setOnClickListener(null);
    firstReferredUsersRetryView = null;
    listReferredUsersRetryView.setOnClickListener(null);
    listReferredUsersRetryView = null;
    mainRetryView.setOnClickListener(null);
    mainRetryView = null;
  }
}
