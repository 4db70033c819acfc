package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

/**
 * Binds the reminder setting screen's texts, toolbar, two radio buttons and two action buttons;
 * only the two buttons get click handlers.
 */
public final class ShareRideReminderSettingController_ViewBinding implements Unbinder {
  public ShareRideReminderSettingController target;

  /**
   * submitButtonView and removeButtonView keep the clicked views so unbind() can detach their
   * listeners.
   */
  public View submitButtonView;

  public View removeButtonView;

  public ShareRideReminderSettingController_ViewBinding(
      final ShareRideReminderSettingController target, View source) {
    this.target = target;

    View view;
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_sharerideremindersetting_description, "field 'descriptionTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.textview_sharerideremindersetting_number, "field 'numberTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_sharerideremindersetting, "field 'toolbar'", Toolbar.class);
    // The radio buttons are bound as fields only; no listener is set on them here.
    target.alwaysRemindRadioButton = Utils.findRequiredViewAsType(source, R.id.radiobutton_sharerideremindersetting_always, "field 'alwaysRemindRadioButton'", AppCompatRadioButton.class);
    target.justNightRemindRadioBindView = Utils.findRequiredViewAsType(source, R.id.radiobutton_sharerideremindersetting_justnight, "field 'justNightRemindRadioBindView'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.button_shareridesetting_submit, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.button_shareridesetting_submit, "field 'submitButton'", SmartButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
    // The shared view variable is reassigned here; submitButtonView still holds the earlier
    // instance, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.button_shareridesetting_remove, "field 'removeButton' and method 'onRemoveClicked'");
    target.removeButton = Utils.castView(view, R.id.button_shareridesetting_remove, "field 'removeButton'", AppCompatButton.class);
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareRideReminderSettingController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.numberTextView = null;
    target.toolbar = null;
    target.alwaysRemindRadioButton = null;
    target.justNightRemindRadioBindView = null;
    target.submitButton = null;
    target.removeButton = null;

    // Each listener captured target, so removing them stops the buttons keeping the released
    // controller reachable.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
