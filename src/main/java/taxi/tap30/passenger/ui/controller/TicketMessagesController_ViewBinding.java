/*
 * Attaches the ticket-list screen's toolbar, list, root layout, empty-state view and progress bar
 * to its controller, and releases them again in unbind, which may run only once per binding.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.passenger.R;

public final class TicketMessagesController_ViewBinding implements Unbinder {
  public TicketMessagesController target;

  public TicketMessagesController_ViewBinding(TicketMessagesController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancy_toolbar_ticket_messages, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_ticket_messages, "field 'recyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout_ticket_messages, "field 'rootLayout'", ViewGroup.class);
    // The empty-state view is taken as a plain View with no type check, so any widget under that
    // id is accepted.
    target.ticketMessagesEmpty = Utils.findRequiredView(source, R.id.text_ticket_message_list_empty, "field 'ticketMessagesEmpty'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    TicketMessagesController target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.rootLayout = null;
    target.ticketMessagesEmpty = null;
    target.progressbar = null;
  }
}
