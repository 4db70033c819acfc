/*
 * Sets RateTripMoreExplainViewHolder.editText from the source layout in the constructor and clears
 * it in unbind. A second unbind throws IllegalStateException because holder is already null.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public final class RateTripMoreExplainViewHolder_ViewBinding implements Unbinder {
  public RateTripMoreExplainViewHolder holder;

  public RateTripMoreExplainViewHolder_ViewBinding(RateTripMoreExplainViewHolder target, View source) {
    this.holder = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext_ratetripanswer_moreexplainedittext, "field 'editText'", EditText.class);
  }

  public void unbind() {
    RateTripMoreExplainViewHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.editText = null;
  }
}
