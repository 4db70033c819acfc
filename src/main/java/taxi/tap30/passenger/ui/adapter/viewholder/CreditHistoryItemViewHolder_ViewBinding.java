/*
 * Fills the holder's title, amount and date text views from a list item view and nulls them again
 * on unbind. A missing id or a wrong view type fails construction, naming the field in the
 * message.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class CreditHistoryItemViewHolder_ViewBinding implements Unbinder {
  public CreditHistoryItemViewHolder target;

  public CreditHistoryItemViewHolder_ViewBinding(CreditHistoryItemViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.creditHistoryTitle, "field 'titleTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.credit_amount, "field 'amountTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.credit_date, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditHistoryItemViewHolder target = this.target;
    // Unbinding is one-shot, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.amountTextView = null;
    target.dateTextView = null;
  }
}
