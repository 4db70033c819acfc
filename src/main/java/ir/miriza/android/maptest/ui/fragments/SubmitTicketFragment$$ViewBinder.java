/*
 * Binds a SubmitTicketFragment to its support-details layout. bind stores the description, subject
 * and root views in the fragment's fields and attaches a debounced click listener that calls
 * submitTicket to the submit button; unbind nulls the three fields.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class SubmitTicketFragment$$ViewBinder<T extends ir.miriza.android.maptest.ui.fragments.SubmitTicketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw, naming the quoted field, if the id is missing or the view cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.faq_detail_desc_tv, "field 'mFaqDescTV'");
    target.mFaqDescTV = finder.castView(view, taxi.tap30.passenger.R.id.faq_detail_desc_tv, "field 'mFaqDescTV'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.faq_detail_subject_tv, "field 'mFaqSubjectTV'");
    target.mFaqSubjectTV = finder.castView(view, taxi.tap30.passenger.R.id.faq_detail_subject_tv, "field 'mFaqSubjectTV'");
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.submit_ticker_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, taxi.tap30.passenger.R.id.submit_ticker_root, "field 'mRootLayout'");
    // The submit button is never stored in a field, so unbind has nothing to clear for it; its
    // listener stays on the view.
    view = finder.findRequiredView(source, taxi.tap30.passenger.R.id.submit_ticket_btn, "method 'submitTicket'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.submitTicket();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mFaqDescTV = null;
    target.mFaqSubjectTV = null;
    target.mRootLayout = null;
  }
}
