/*
 * Wires the support-and-ticketing screen's views into its controller. The constructor looks up
 * each required view in the given root and stores it in the controller's fields. It also attaches
 * debounced click listeners that forward taps to the controller's message handlers. unbind
 * reverses this exactly once: it nulls the controller's view fields and detaches the listeners
 * kept in this object's own fields.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class SupportAndTicketingController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  public SupportAndTicketingController target;

  /**
   * Clickable views are also held here, not only in the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  public View firstArrowView;

  public View messageListView;

  public View messagesView;

  public SupportAndTicketingController_ViewBinding(final SupportAndTicketingController target,
      View source) {
    this.target = target;

    View view;
    target.fancyToolbar = Utils.findRequiredViewAsType(source, R.id.fancy_toolbar, "field 'fancyToolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    target.faqRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_faq, "field 'faqRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a missing-view error points at either one.
    view = Utils.findRequiredView(source, R.id.image_first, "field 'firstArrow' and method 'onMessageListClicked'");
    target.firstArrow = Utils.castView(view, R.id.image_first, "field 'firstArrow'", ImageView.class);
    firstArrowView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMessageListClicked();
      }
    });
    target.messagesGroup = Utils.findRequiredViewAsType(source, R.id.group_messages, "field 'messagesGroup'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.unreadTextView = Utils.findRequiredViewAsType(source, R.id.text_unread, "field 'unreadTextView'", TextView.class);
    // The message-list container runs onMessageListClicked just like the arrow image does.
    view = Utils.findRequiredView(source, R.id.container_message_list, "method 'onMessageListClicked'");
    messageListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMessageListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_message, "method 'onMessagesClicked'");
    messagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMessagesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupportAndTicketingController target = this.target;
    // A second unbind fails fast instead of touching already released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fancyToolbar = null;
    target.titleTextView = null;
    target.faqRecyclerView = null;
    target.firstArrow = null;
    target.messagesGroup = null;
    target.progressBar = null;
    target.unreadTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the controller.
    firstArrowView.setOnClickListener(null);
    firstArrowView = null;
    messageListView.setOnClickListener(null);
    messageListView = null;
    messagesView.setOnClickListener(null);
    messagesView = null;
  }
}
