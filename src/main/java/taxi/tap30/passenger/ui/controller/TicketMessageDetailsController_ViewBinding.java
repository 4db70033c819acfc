/*
 * Binds the ticket-details screen's views to its controller. The constructor fetches six required
 * views from the root by id, checks their types and assigns them to the controller's fields.
 * unbind nulls those same fields once. No listeners are attached, so unbinding only drops
 * references.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;

public final class TicketMessageDetailsController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public TicketMessageDetailsController target;

  public TicketMessageDetailsController_ViewBinding(TicketMessageDetailsController target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // surfaces at binding time rather than on later use.
    target.ticketDetailsDateTextView = Utils.findRequiredViewAsType(source, R.id.text_ticket_date, "field 'ticketDetailsDateTextView'", TextView.class);
    target.ticketDetailsTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_ticket_title, "field 'ticketDetailsTitleTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout_ticket_details, "field 'rootLayout'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_ticket_details, "field 'toolbar'", Toolbar.class);
    target.ticketDetailsCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_ticket_details, "field 'ticketDetailsCommentRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_ticket_details, "field 'progressbar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    TicketMessageDetailsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.ticketDetailsDateTextView = null;
    target.ticketDetailsTitleTextView = null;
    target.rootLayout = null;
    target.toolbar = null;
    target.ticketDetailsCommentRecyclerView = null;
    target.progressbar = null;
  }
}
