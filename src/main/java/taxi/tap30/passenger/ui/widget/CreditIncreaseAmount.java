/*
 * A LinearLayout of three preset credit amount buttons that reports the chosen amount and
 * highlights one choice. A click passes that button's amount to the listener if one is set, puts
 * every button in disabled mode, and then puts the clicked one back in enabled mode.
 * enableButtonDetectorListener ties an EditText to the same highlighting: whenever its text parses
 * as a whole number, the button with exactly that amount is highlighted and the others are dimmed.
 * dispose drops the listener.
 */
package taxi.tap30.passenger.ui.widget;

import customview.AmountButton;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import lifecycle.Disposable;

public class CreditIncreaseAmount extends LinearLayout implements Disposable {

    /**
     * Filled by initButtons from every constructor, so it holds three buttons in the same order as
     * the child views.
     */
    public AmountButton[] amountButtons;
    public OnCreditClickListener listener;

    public CreditIncreaseAmount(Context context) {
        super(context);
        initButtons(context);
    }

    public CreditIncreaseAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtons(context);
    }

    public CreditIncreaseAmount(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButtons(context);
    }

    /**
     * Each button gets weight 1 and zero width so the three split the width equally. Only the
     * middle one gets 8dp side margins, which puts gaps between the buttons but none at the outer
     * edges.
     */
    public final void initButtons(Context context) {
        int numberOfChildren = 3;
        amountButtons = new AmountButton[numberOfChildren];
        for (int i = 0; i < numberOfChildren; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            amountButtons[i] = new AmountButton(context);
            amountButtons[i].setOnClickListener(new AmountClickListener(i));
            params.weight = 1;
            params.width = 0;
            if (i == 1) {
                params.setMargins(dpToPx(8), 0, dpToPx(8), 0);
            }
            amountButtons[i].setLayoutParams(params);
            this.addView(amountButtons[i]);
        }

        // These fixed amounts are both what the listener receives and what typed text is matched
        // against.
        amountButtons[0].setCreditAmount(200000);
        amountButtons[1].setCreditAmount(500000);
        amountButtons[2].setCreditAmount(1000000);
    }

    public final int dpToPx(int dp) {
        // Scales by horizontal dpi over the 160 baseline; on a 480 xdpi screen, 8dp becomes 8 × 3
        // = 24px.
        float density = getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * density);
    }

    public void setListener(OnCreditClickListener listener) {
        this.listener = listener;
    }

    public class AmountClickListener implements View.OnClickListener {

        /**
         * Position in amountButtons whose amount this listener reports.
         */
        public int index;

        public AmountClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The listener is notified before the highlight changes, and the highlight still moves
            // when no listener is set.
            if (listener != null) {
                listener.onCreditClicked(amountButtons[index].getAmount());
            }
            for (AmountButton button : amountButtons) {
                button.disableMode();
            }
            amountButtons[index].enableMode();
        }
    }

    public void enableButtonDetectorListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Highlight the preset button whose amount matches the typed value.
                String string = s.toString().replace(",", "");
                // Commas are removed before parsing, so "500,000" becomes 500000 and highlights
                // the second button. A valid number that matches no preset dims all three, and
                // text that is not an int, such as empty text, leaves the highlight unchanged.
                if (isValidAmount(string.toString())) {
                    int amount = Integer.parseInt(string.toString());
                    for (final AmountButton button : amountButtons) {
                        if (button.getAmount() == amount) {
                            button.enableMode();
                        } else {
                            button.disableMode();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true when Integer.parseInt accepts the string, meaning an optional sign and digits
     * within int range; "3000000000" overflows and returns false.
     */
    public final boolean isValidAmount(String amount) {
        try {
            Integer.parseInt(amount);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void dispose() {
        // Releases only the outside listener; the buttons keep their internal click listeners.
        listener = null;
    }

    public interface OnCreditClickListener {
        void onCreditClicked(int amount);
    }
}
