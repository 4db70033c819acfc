/*
 * Looks up a CreditHistoryController's toolbar, progress bar and history list into its fields, and
 * nulls them on unbind. Construction fails, naming the field, if any of these views is absent or
 * of another type.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;

public final class CreditHistoryController_ViewBinding implements Unbinder {
  public CreditHistoryController target;

  public CreditHistoryController_ViewBinding(CreditHistoryController target, View source) {
    this.target = target;

    target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.creditHistoryToolbar, "field 'fancyToolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerCreditHistory, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditHistoryController target = this.target;
    // Unbind works once; a repeat throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fancyToolbar = null;
    target.progressBar = null;
    target.recyclerView = null;
  }
}
