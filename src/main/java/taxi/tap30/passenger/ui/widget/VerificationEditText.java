/*
 * Builds a horizontal row of five single-digit boxes for entering a verification code. Typing a
 * digit moves focus to the next box, and backspace in an empty box clears and focuses the previous
 * one. The code is the concatenation of all boxes. A watcher on the last box calls
 * OnCompletedListener whenever that concatenation is five characters long. setText fills every box
 * from a five-character string, and showError, hideError and setError change the boxes'
 * appearance.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import taxi.tap30.passenger.R;

public class VerificationEditText extends LinearLayout {
    /**
     * Set to 5 in every constructor; setupEditTexts sizes the array and checks completion with the
     * literal 5 and the array length.
     */
    public final int codeLength;
    public AppCompatEditText[] editTexts;
    public OnCompletedListener completedListener;

    public interface OnCompletedListener {
        void onCompleted(String code);
    }

    public VerificationEditText(Context context) {
        super(context);
        this.codeLength = 5;
        setupEditTexts();
    }

    public VerificationEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.codeLength = 5;
        setupEditTexts();
    }

    public VerificationEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.codeLength = 5;
        setupEditTexts();
    }

    public final int dpToPx(int dp) {
        // Scales by the screen's horizontal physical dpi. For example, with xdpi 320, 40 dp gives
        // round(40 × 2.0) = 80 px.
        return Math.round(dp * (getContext().getResources().getDisplayMetrics().xdpi / 160.0f));
    }

    public final void setupEditTexts() {
        this.editTexts = new AppCompatEditText[5];
        // 0 is LinearLayout.HORIZONTAL, which places the boxes side by side.
        setOrientation(0);
        // -1 is MATCH_PARENT, replaced straight away by fixed sizes; one params object is shared
        // by all boxes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.width = dpToPx(40);
        params.height = dpToPx(64);
        int i = 0;
        while (true) {
            AppCompatEditText[] appCompatEditTextArr = this.editTexts;
            if (i < appCompatEditTextArr.length) {
                appCompatEditTextArr[i] = new AppCompatEditText(new ContextThemeWrapper(getContext(), (int) R.style.VerificationEditText));
                // 2 is InputType.TYPE_CLASS_NUMBER, which asks for a numeric keyboard.
                this.editTexts[i].setInputType(2);
                this.editTexts[i].setPadding(0, 0, 0, 0);
                this.editTexts[i].setLayoutParams(params);
                // 17 is Gravity.CENTER.
                this.editTexts[i].setGravity(17);
                AppCompatEditText[] appCompatEditTextArr2 = this.editTexts;
                // Each listener and filter gets its box index and the box count, so it can reach
                // the neighbouring boxes through editTexts.
                appCompatEditTextArr2[i].setOnKeyListener(new BackspaceKeyListener(i, appCompatEditTextArr2.length));
                AppCompatEditText[] appCompatEditTextArr3 = this.editTexts;
                appCompatEditTextArr3[i].setFilters(new InputFilter[]{new DigitInputFilter(i, appCompatEditTextArr3.length)});
                // IME action 5 (NEXT) goes on every box but the last, which gets 6 (DONE).
                if (i < this.editTexts.length - 1) {
                    this.editTexts[i].setImeOptions(5);
                } else {
                    this.editTexts[i].setImeOptions(6);
                }
                addView(this.editTexts[i]);
                i++;
            } else {
                // After the loop, i equals the box count, so i - 1 is the last box; only text
                // changes there trigger the completion check.
                this.editTexts[i - 1].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // For example, with 1, 2, 3, 4 in the first boxes and 5 typed into the
                        // last, getText returns "12345" and the listener receives it.
                        if (VerificationEditText.this.completedListener != null && VerificationEditText.this.getText().length() == 5) {
                            VerificationEditText.this.completedListener.onCompleted(VerificationEditText.this.getText());
                        }
                    }
                });
                return;
            }
        }
    }

    public void dispose() {
        this.completedListener = null;
    }

    public class BackspaceKeyListener implements View.OnKeyListener {
        public int index;
        public int count;

        public BackspaceKeyListener(int index, int count) {
            this.index = index;
            this.count = count;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 67 is KeyEvent.KEYCODE_DEL and action 0 is ACTION_DOWN. The listener acts only when
            // this box is already empty.
            if (keyCode == 67 && event.getAction() == 0 && VerificationEditText.this.editTexts[this.index].getText().toString().equals("")) {
                int i = this.index;
                // The first box has no predecessor, so backspace there gets no extra handling.
                if (i < this.count && i > 0) {
                    VerificationEditText.this.editTexts[this.index - 1].requestFocus();
                    // Clearing the previous box makes one backspace from an empty box delete the
                    // digit before it.
                    VerificationEditText.this.editTexts[this.index - 1].setText("");
                    VerificationEditText.this.editTexts[this.index - 1].setSelection(VerificationEditText.this.editTexts[this.index - 1].getText().length());
                    return false;
                }
            }
            // Returns false in every case, leaving the key event to the box's default handling.
            return false;
        }
    }

    public class DigitInputFilter implements InputFilter {
        public int index;
        public int count;

        public DigitInputFilter(int index, int count) {
            this.index = index;
            this.count = count;
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
            // An empty source means a deletion; returning null lets it through unchanged.
            if (charSequence.length() == 0) {
                return null;
            }
            // Focus moves on as soon as any input arrives, before the box-full check below. The
            // last box hides the soft keyboard instead.
            if (this.index < this.count - 1) {
                VerificationEditText.this.editTexts[this.index].clearFocus();
                VerificationEditText.this.editTexts[this.index + 1].requestFocus();
                VerificationEditText.this.editTexts[this.index + 1].setSelection(VerificationEditText.this.editTexts[this.index + 1].getText().length());
            } else {
                InputMethodManager imm = (InputMethodManager) VerificationEditText.this.getContext().getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(VerificationEditText.this.getWindowToken(), 0);
                }
            }
            // A box that already holds text rejects new input by returning an empty string,
            // keeping one character per box. Null accepts the input as typed.
            if (spanned.length() > 0) {
                return "";
            }
            return null;
        }
    }

    public EditText[] getEditTexts() {
        return this.editTexts;
    }

    public void openKeyBoard() {
        // Only gives the first box focus; it does not call InputMethodManager.
        this.editTexts[0].requestFocus();
    }

    public void setOnCompletedListener(OnCompletedListener onCompletedListener) {
        this.completedListener = onCompletedListener;
    }

    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (EditText editText : this.editTexts) {
            builder.append(editText.getText());
        }
        return builder.toString();
    }

    /**
     * A null code returns before the keyboard-hiding step.
     */
    public void setText(@Nullable String code) {
        if (code == null) {
            return;
        }
        // The length test sits in the loop condition, so a code that is not exactly five
        // characters long writes nothing, yet the keyboard is still hidden below. Setting the last
        // box runs its text watcher, so a registered listener receives the code.
        for (int i = 0; i < this.editTexts.length && code.length() == this.editTexts.length; i++) {
            this.editTexts[i].setText(String.valueOf(code.charAt(i)));
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void showError() {
        for (int i = 0; i < this.editTexts.length; i++) {
            // SRC_IN tints the box background in the error colour while keeping the drawable's
            // shape; hideError clears this filter and resets the text to black.
            this.editTexts[i].getBackground().setColorFilter(getResources().getColor(R.color.verification_error), PorterDuff.Mode.SRC_IN);
            this.editTexts[i].setTextColor(getResources().getColor(R.color.verification_error));
        }
    }

    public void hideError() {
        for (EditText editText : this.editTexts) {
            editText.getBackground().clearColorFilter();
            editText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    public void setError(String error) {
        // The error message is attached to the first box only.
        this.editTexts[0].setError(error);
    }
}
