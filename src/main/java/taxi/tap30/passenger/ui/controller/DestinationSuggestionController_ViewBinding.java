/*
 * Binds a DestinationSuggestionController to its layout. The constructor fills the suggestion view
 * and two progress-bar fields from the source view and makes the back icon call onBackPress.
 * unbind clears those fields, then detaches and forgets the back icon.
 */
package taxi.tap30.passenger.ui.controller;

import binder.OnClickAction;
import binder.ViewFinder;

import android.view.View;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.widget.DestinationSuggestionView;

public final class DestinationSuggestionController_ViewBinding implements Unbinder {
  public DestinationSuggestionController target;

  /**
   * Only the back icon is kept, because it is the one view given a listener that unbind must
   * remove.
   */
  public View backView;

  public DestinationSuggestionController_ViewBinding(DestinationSuggestionController target,
      View source) {
    this.target = target;

    View view;
    target.suggestionView = ViewFinder.findRequiredViewAsType(source, R.id.destinationSuggestionView, "field 'suggestionView'", DestinationSuggestionView.class);
    target.leftProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.left_material_progressbar, "field 'leftProgressBar'", MaterialProgressBar.class);
    target.rightProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.right_material_progressbar, "field 'rightProgressBar'", MaterialProgressBar.class);
    view = ViewFinder.findRequiredView(source, R.id.ic_back, "method 'onBackPress'");
    backView = view;
    // The callback uses the captured constructor parameter, so it would still reach the controller
    // after unbind if the listener stayed attached.
    view.setOnClickListener(new OnClickAction() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    DestinationSuggestionController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionView = null;
    target.leftProgressBar = null;
    target.rightProgressBar = null;

    // Reached only on the first unbind; a repeat call throws at the guard before backView is
    // touched.
    backView.setOnClickListener(null);
    backView = null;
  }
}
