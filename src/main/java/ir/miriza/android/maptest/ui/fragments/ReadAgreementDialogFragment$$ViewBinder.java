/*
 * Binds ReadAgreementDialogFragment's accept button, log-out button and message text to their
 * views by id. Debounced clicks on the two buttons are wired to onAccept and onDeny. Any missing
 * id makes bind throw with the quoted description.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.passenger.R;

public class ReadAgreementDialogFragment$$ViewBinder<T extends ReadAgreementDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The okay button is both a field and a click target, so one lookup covers both.
    view = finder.findRequiredView(source, R.id.fragment_read_agreement__okay, "field 'okayBtn' and method 'onAccept'");
    target.okayBtn = finder.castView(view, R.id.fragment_read_agreement__okay, "field 'okayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onAccept();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_read_agreement__log_out, "field 'logOutBtn' and method 'onDeny'");
    target.logOutBtn = finder.castView(view, R.id.fragment_read_agreement__log_out, "field 'logOutBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onDeny();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_read_agreement__text, "field 'messageView'");
    target.messageView = finder.castView(view, R.id.fragment_read_agreement__text, "field 'messageView'");
  }

  /**
   * Only the three fields are cleared; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.okayBtn = null;
    target.logOutBtn = null;
    target.messageView = null;
  }
}
