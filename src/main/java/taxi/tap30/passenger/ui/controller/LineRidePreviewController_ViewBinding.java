package taxi.tap30.passenger.ui.controller;

import compat.ColorCompat;

import viewbinding.BindingUtils;
import viewbinding.BindingClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.core.ui.FancyTextView;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.LoadableButton;

/**
 * Binds the line ride preview layout's views and clicks into LineRidePreviewController, and clears
 * them in unbind. One instance serves a single bind and unbind cycle.
 */
public final class LineRidePreviewController_ViewBinding implements Unbinder {
  public LineRidePreviewController target;

  /**
   * Clickable views are also kept here, not only on the target, so unbind can remove their
   * listeners.
   */
  public View numberOneView;

  public View numberTwoView;

  public View confirmView;

  public View cancelView;

  public LineRidePreviewController_ViewBinding(final LineRidePreviewController target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = BindingUtils.findRequiredViewAsType(source, R.id.textview_line_title, "field 'titleTextView'", TextView.class);
    target.priceFancyTextView = BindingUtils.findRequiredViewAsType(source, R.id.fancytextview_line_price, "field 'priceFancyTextView'", FancyTextView.class);
    target.passengerShareTextView = BindingUtils.findRequiredViewAsType(source, R.id.textview_line_passengershare, "field 'passengerShareTextView'", TextView.class);
    target.lineImageView = BindingUtils.findRequiredViewAsType(source, R.id.imageview_line, "field 'lineImageView'", ImageView.class);
    // One lookup serves both the field and the click handler. The description string names both.
    view = BindingUtils.findRequiredView(source, R.id.textview_line_numberOne, "field 'numberOneTextView' and method 'ONumberOneClicked'");
    target.numberOneTextView = BindingUtils.castView(view, R.id.textview_line_numberOne, "field 'numberOneTextView'", TextView.class);
    numberOneView = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ONumberOneClicked();
      }
    });
    view = BindingUtils.findRequiredView(source, R.id.textview_line_numberTwo, "field 'numberTwoTextView' and method 'ONumberTwoClicked'");
    target.numberTwoTextView = BindingUtils.castView(view, R.id.textview_line_numberTwo, "field 'numberTwoTextView'", TextView.class);
    numberTwoView = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ONumberTwoClicked();
      }
    });
    target.errorTextView = BindingUtils.findRequiredViewAsType(source, R.id.textview_line_error, "field 'errorTextView'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.button_line_confirm, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = BindingUtils.castView(view, R.id.button_line_confirm, "field 'confirmButton'", LoadableButton.class);
    confirmView = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClicked();
      }
    });
    // The cancel button has no field on the target. Only its click is bound, so this is the only
    // reference to it.
    view = BindingUtils.findRequiredView(source, R.id.button_line_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClicked();
      }
    });

    // Colors are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.white = ColorCompat.getColor(context, R.color.white);
    target.black = ColorCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    LineRidePreviewController target = this.target;
    // A second unbind fails here because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceFancyTextView = null;
    target.passengerShareTextView = null;
    target.lineImageView = null;
    target.numberOneTextView = null;
    target.numberTwoTextView = null;
    target.errorTextView = null;
    target.confirmButton = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the target.
    numberOneView.setOnClickListener(null);
    numberOneView = null;
    numberTwoView.setOnClickListener(null);
    numberTwoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
