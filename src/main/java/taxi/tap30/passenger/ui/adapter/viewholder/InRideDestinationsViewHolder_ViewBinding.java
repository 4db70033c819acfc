package taxi.tap30.passenger.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class InRideDestinationsViewHolder_ViewBinding implements Unbinder {
  public InRideDestinationsViewHolder holder;

  /**
   * The title view is required in the layout and must be a TextView.
   */
  public InRideDestinationsViewHolder_ViewBinding(InRideDestinationsViewHolder target, View source) {
    this.holder = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_inridedestinations_title, "field 'titleTextView'", TextView.class);
  }

  /**
   * A second call throws; only the field is cleared.
   */
  public void unbind() {
    InRideDestinationsViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.titleTextView = null;
  }
}
