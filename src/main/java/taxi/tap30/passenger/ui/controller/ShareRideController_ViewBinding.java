package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

/**
 * Butter Knife binding. It looks up views in the source, assigns the controller's fields and wires
 * its click handlers. It keeps each clicked view so unbind can remove the listeners.
 */
public final class ShareRideController_ViewBinding implements Unbinder {
  public ShareRideController target;

  public View shareRideReminderView;

  public View emailShareView;

  public View generalShareView;

  public View messageShareView;

  public View telegramShareView;

  public View backgroundView;

  public ShareRideController_ViewBinding(final ShareRideController target, View source) {
    this.target = target;

    View view;
    // A required view that is missing throws, and the message names the field or method given
    // here.
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'arrowImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_whatsapp, "method 'onQuateVikReminderClicked'");
    shareRideReminderView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQuateVikReminderClicked();
      }
    });
    // All four share buttons call the same handler, and the controller tells them apart by the
    // view's tag.
    view = Utils.findRequiredView(source, R.id.button_share_via_email, "method 'onClickShareOption'");
    emailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShareOption(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_via_general, "method 'onClickShareOption'");
    generalShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShareOption(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_via_message, "method 'onClickShareOption'");
    messageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShareOption(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_via_telegram, "method 'onClickShareOption'");
    telegramShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickShareOption(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onBackgroundClicked'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackgroundClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareRideController target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowImageView = null;

    // Listeners are removed so the bound views no longer hold a path back to the controller after
    // unbinding.
    shareRideReminderView.setOnClickListener(null);
    shareRideReminderView = null;
    emailShareView.setOnClickListener(null);
    emailShareView = null;
    generalShareView.setOnClickListener(null);
    generalShareView = null;
    messageShareView.setOnClickListener(null);
    messageShareView = null;
    telegramShareView.setOnClickListener(null);
    telegramShareView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
