/*
 * Holds the free-text field of a trip rating. bind attaches a watcher that passes each edit to a
 * TextChangeListener, and getDescription reads the current text on demand. The view binding sets
 * editText, and every read first checks it for null through Intrinsics.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import base.BaseViewHolder;

import butterknife.BindView;

import taxi.tap30.passenger.R;

public final class RateTripMoreExplainViewHolder extends BaseViewHolder {

  @BindView(R.id.edittext_ratetripanswer_moreexplainedittext)
  public EditText editText;

  /**
   * The last watcher added by bind, kept so the next bind can remove it.
   */
  private TextWatcher textWatcher;

  public final String getDescription() {
    EditText editText = this.editText;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editText");
    }

    return editText.getText().toString();
  }

  public final void bind(RateTripMoreExplainViewHolder.TextChangeListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    EditText editText = this.editText;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editText");
    }

    // Removing the old watcher first means a reused holder reports edits only to the latest
    // listener, not to every listener it was ever bound with.
    if (this.textWatcher != null) {
      editText.removeTextChangedListener(this.textWatcher);
    }
    TextWatcher watcher = (TextWatcher)(new RateTripMoreExplainViewHolder$TextChangeWatcher(listener));
    this.textWatcher = watcher;
    editText.addTextChangedListener(watcher);
  }

  public final EditText getEditText() {
    EditText editText = this.editText;
    if (editText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editText");
    }

    return editText;
  }

  public final void setEditText(EditText editText) {
    Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
    this.editText = editText;
  }

  public RateTripMoreExplainViewHolder(View view) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
  }

  public interface TextChangeListener {
    void onTextChanged(String text);
  }
}
