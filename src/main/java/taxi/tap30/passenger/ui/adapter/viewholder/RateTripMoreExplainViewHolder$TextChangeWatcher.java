/*
 * Forwards each text change of an EditText to a TextChangeListener as a String. The before and
 * after callbacks only check their argument for null.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

public final class RateTripMoreExplainViewHolder$TextChangeWatcher implements TextWatcher {
  public final RateTripMoreExplainViewHolder.TextChangeListener listener;

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    Intrinsics.checkParameterIsNotNull(s, "s");
    // s is the whole current text, so typing "ok" sends "o" and then "ok".
    this.listener.onTextChanged(s.toString());
  }

  public void afterTextChanged(Editable s) {
    Intrinsics.checkParameterIsNotNull(s, "s");
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Intrinsics.checkParameterIsNotNull(s, "s");
  }

  public RateTripMoreExplainViewHolder$TextChangeWatcher(RateTripMoreExplainViewHolder.TextChangeListener listener) {
    this.listener = listener;
  }
}
